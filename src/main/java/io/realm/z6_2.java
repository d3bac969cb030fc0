/*
 * Two int setters and two int getters, plus a getter and setter each for one long and one String.
 */
package io.realm;

public interface z6_2 {
  void A7(int value);

  int G4();

  long Ga();

  int L2();

  String a();

  void aa(long value);

  void d(String value);

  void h6(int value);
}
