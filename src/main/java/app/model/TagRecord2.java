/*
 * Stores a tag in Realm with an id, a title and an optional description, accessed through the t4_2
 * overrides a/d, l/o and f/e.
 */
package app.model;

import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.t4_2;

public class TagRecord2 extends RealmObject implements t4_2 {

    public TagRecord2() {
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public void d(String id) {
        this.id = id;
    }

    @Override
    public String f() {
        return this.description;
    }

    @Override
    public void e(String description) {
        this.description = description;
    }

    @Override
    public String l() {
        return this.title;
    }

    @Override
    public void o(String title) {
        this.title = title;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------

    public String id;

    public String title;

    @Nullable
    public String description;
}
