/*
 * Declares six getters and six setters for a model: one RecordMeta list, two String, two int and
 * one boolean field.
 */
package io.realm;

import app.model3.RecordMeta;

/**
 * Field accessors of a Realm model class.
 */
public interface h6_2 {
    RealmList<RecordMeta> G5();
    void L(int value);
    String a();
    void d(String value);
    int ib();
    void n9(int value);
    void q8(RealmList<RecordMeta> value);
    String r();
    boolean r4();
    void s(String value);
    int y();
    void y6(boolean value);
}
