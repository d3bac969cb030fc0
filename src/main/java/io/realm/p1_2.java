package io.realm;

/**
 * Field accessors of the Realm model RecordGroup, implemented by the model and by its proxy.
 */
public interface p1_2 {
    String a();
    void C7(RealmList items);
    void d(String title);
    RealmList t5();
}
