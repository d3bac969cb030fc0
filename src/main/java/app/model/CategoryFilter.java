/*
 * Persists a filter row in Realm that ties a label to a Roster and an enabled flag, read and
 * written through the h2_2 overrides Y1/z2 for the roster, B1/p1 for the flag and i/j for the
 * label.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.h2_2;
import io.realm.annotations.PrimaryKey;

public class CategoryFilter extends RealmObject implements h2_2 {

    @Override
    public Roster Y1() {
        return this.category;
    }

    @Override
    public void z2(Roster category) {
        this.category = category;
    }

    @Override
    public boolean B1() {
        return this.enabled;
    }

    @Override
    public void p1(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String i() {
        return this.label;
    }

    @Override
    public void j(String label) {
        this.label = label;
    }

    // ------------------------------------------------------------------------
    //      Field variables
    // ------------------------------------------------------------------------

    public Roster category;

    public boolean enabled;

    /**
     * As primary key, label allows at most one filter row per label in Realm; an upsert with an
     * existing label overwrites that row.
     */
    @PrimaryKey
    public String label;
}
