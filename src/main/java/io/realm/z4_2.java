/*
 * Three String setters, three String getters, and a getter and setter for a CachedContactRecord
 * RealmList.
 */
package io.realm;

import app.realm.CachedContactRecord;

public interface z4_2 {
  void X9(String value);

  String a();

  void d(String value);

  void e(String value);

  String f();

  RealmList<CachedContactRecord> l0();

  void p0(RealmList<CachedContactRecord> contacts);

  String s2();
}
