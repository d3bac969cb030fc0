package io.realm;

import app.model.PersonShareRecord;

/**
 * Field accessors of the Realm model OwnedRecord, implemented by the model and by its proxy.
 */
public interface n1_2 {
    String M5();
    PersonShareRecord t();
    int Z3();
    String a();
    void d(String label);
    void ob(int count);
    void K0(PersonShareRecord owner);
    void u8(String description);
}
