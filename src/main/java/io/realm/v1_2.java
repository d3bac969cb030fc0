/*
 * Declares getters and setters for two int values, two long values, one LookupEntry and one
 * PersonProfile.
 */
package io.realm;

import app.model.LookupEntry;
import app.model.PersonProfile;

public interface v1_2 {
    int E0();

    void F0(int value);

    void I(int value);

    void S7(long value);

    int V();

    void Y4(LookupEntry value);

    long a();

    void g(long value);

    void g2(PersonProfile value);

    long l5();

    LookupEntry o4();

    PersonProfile y2();
}
