/*
 * Getter and setter pairs for a PersonProfile, a String and an int.
 */
package io.realm;

import app.model.PersonProfile;

public interface z7_2 {
  PersonProfile Xb();

  String a();

  int c6();

  void d(String value);

  void l7(PersonProfile profile);

  void o5(int value);
}
