package io.realm;

import app.model3.NoticeRecord;

/**
 * Accessors for two strings and a list of NoticeRecord entries.
 */
public interface z8_2 {
  void G(w0_2<NoticeRecord> notices);

  void b(String value);

  String c();

  String c0();

  w0_2<NoticeRecord> z();

  void z0(String value);
}
