/*
 * Two String setters, two String getters, and a getter and setter for an EventRecord RealmList.
 */
package io.realm;

import app.model3.EventRecord;

public interface z5_2 {
  RealmList<EventRecord> L7();

  void b(String value);

  String c();

  String r();

  void s(String value);

  void t8(RealmList<EventRecord> events);
}
