package io.realm;

/**
 * Field accessors of the Realm model StampPackage, implemented by the model and by its proxy.
 */
public interface p4_2 {
    String a();
    void d(String id);
    String P();
    void T(String url);
    String k();
    void h(String title);
    RealmList d9();
    void vb(RealmList stamps);
}
