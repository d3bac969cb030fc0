package io.realm;

import app.model.PersonShareRecord;

/**
 * Field accessors of a Realm model class.
 */
public interface h3_2 {
    /**
     * Getter of the PersonShareRecord list. J1 replaces it.
     */
    RealmList<PersonShareRecord> C2();
    String a();
    int C();
    void J1(RealmList<PersonShareRecord> value);
    void d(String value);
    void D(int value);
}
