/*
 * Declares eleven getters and eleven setters for a model: three RealmList<Slot> fields, three int
 * fields, four boolean fields and one long field.
 */
package io.realm;

import app.model2.Slot;

/**
 * Field accessors of a Realm model class.
 */
public interface h5_2 {
    void Ca(boolean value);
    void D3(int value);
    void D8(int value);
    void G9(RealmList<Slot> value);
    int H5();
    void J8(int value);
    boolean Nb();
    void Q4(boolean value);
    RealmList<Slot> U5();
    RealmList<Slot> U6();
    boolean U9();
    int Y2();
    long a();
    void b4(RealmList<Slot> value);
    int b6();
    boolean c9();
    void f8(boolean value);
    void g(long value);
    void g3(boolean value);
    boolean i8();
    RealmList<Slot> k8();
    void o9(RealmList<Slot> value);
}
