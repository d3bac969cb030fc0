/*
 * Declares accessors for two ints, a boolean and a list of PersonShareRecord objects.
 */
package io.realm;

import app.model.PersonShareRecord;

public interface v3_2 {
    RealmList<PersonShareRecord> B2();

    int C();

    void D(int value);

    void E2(int value);

    void N1(RealmList<PersonShareRecord> value);

    int R0();

    boolean W1();

    void x1(boolean value);
}
