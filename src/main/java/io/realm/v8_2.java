/*
 * Declares accessors for a String, a Booking and a PersonShareRecord, under the same names u8_2
 * overrides.
 */
package io.realm;

import app.model.Booking;
import app.model.PersonShareRecord;

public interface v8_2 {
    void K0(PersonShareRecord value);

    Booking Ra();

    void b(String value);

    String c();

    PersonShareRecord t();

    void t3(Booking value);
}
