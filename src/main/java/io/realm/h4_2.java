package io.realm;

/**
 * Field accessors of a Realm model class.
 */
public interface h4_2 {
    /**
     * Accessors come in get and set pairs over int and String fields.
     */
    void G1(int value);
    String P();
    void T(String value);
    void V1(int value);
    void e(String value);
    String f();
    int k2();
    String l();
    void o(String value);
    int r1();
}
