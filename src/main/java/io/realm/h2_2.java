package io.realm;

import app.model.Roster;

/**
 * Field accessors of a Realm model class.
 */
public interface h2_2 {
    /**
     * Getter for the Roster reference. Its setter is z2.
     */
    Roster Y1();
    String i();
    boolean B1();
    void z2(Roster value);
    void j(String value);
    void p1(boolean value);
}
