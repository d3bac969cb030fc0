/*
 * Getter and setter pairs for one int value and one CardRecord.
 */
package io.realm;

import app.model.CardRecord;

public interface z1_2 {
  int A6();

  void L8(CardRecord card);

  CardRecord Ma();

  void l3(int value);
}
