/*
 * Declares accessors for an int, a String and a list of PersonProfile.
 */
package io.realm;

import app.model.PersonProfile;

public interface v2_2 {
    int C();

    void D(int value);

    void K1(RealmList<PersonProfile> value);

    String a();

    void d(String value);

    RealmList<PersonProfile> v1();
}
