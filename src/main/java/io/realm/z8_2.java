/*
 * Two String setters, two String getters, and a getter and setter for a NoticeRecord RealmList.
 */
package io.realm;

import app.model3.NoticeRecord;

public interface z8_2 {
  void G(RealmList<NoticeRecord> notices);

  void b(String value);

  String c();

  String c0();

  RealmList<NoticeRecord> z();

  void z0(String value);
}
