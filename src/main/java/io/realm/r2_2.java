package io.realm;

/**
 * Field accessors of the Realm model PersonSummary, implemented by the model and by its proxy.
 */
public interface r2_2 {
    String a();
    void d(String id);
    String f();
    void e(String name);
    String E();
    void B(String email);
    String X3();
    void Tb(String phone);
    int Za();
    void Z9(int score);
    String g0();
    void eb(String note);
}
