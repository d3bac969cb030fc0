/*
 * Getter and setter pairs for a boolean, a long and a Roster.
 */
package io.realm;

import app.model.Roster;

public interface z2_2 {
  boolean B1();

  Roster Y1();

  void m(long value);

  long n();

  void p1(boolean value);

  void z2(Roster roster);
}
