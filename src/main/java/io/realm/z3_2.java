/*
 * Getter and setter pairs for an int, a long and a PersonProfile RealmList.
 */
package io.realm;

import app.model.PersonProfile;

public interface z3_2 {
  int C();

  void D(int value);

  void K1(RealmList<PersonProfile> items);

  void m(long value);

  long n();

  RealmList<PersonProfile> v1();
}
