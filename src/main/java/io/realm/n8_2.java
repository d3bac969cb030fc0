/*
 * Declares getter and setter signatures for string, int, boolean and RealmList<AddressRecord>
 * values, so that callers can read and write a model's fields without naming its concrete class.
 */
package io.realm;

import app.model.AddressRecord;

public interface n8_2 {
    void B(String value);

    String E();

    void Eb(boolean value);

    void G1(int value);

    void Q0(RealmList<AddressRecord> value);

    void R5(String value);

    void V1(int value);

    String Yb();

    boolean a3();

    void a6(String value);

    void b(String value);

    String c();

    RealmList<AddressRecord> d2();

    void e(String value);

    String f();

    void j6(String value);

    int k2();

    String l();

    void o(String value);

    String o6();

    int r1();

    String r9();
}
