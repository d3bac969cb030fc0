package io.realm;

/**
 * Field accessors of the Realm model TagRecord2, implemented by the model and by its proxy.
 */
public interface t4_2 {
    String a();
    void d(String id);
    String f();
    void e(String description);
    String l();
    void o(String title);
}
