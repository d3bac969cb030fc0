/*
 * Stores one skill tag in Realm with id, name, reading and category strings, read and written
 * through the v4_2 overrides a/d, i9/W5, P8/ua and B3/N6.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.v4_2;

public class SkillTag2 extends RealmObject implements v4_2 {

    public SkillTag2() {
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void d(String id) {
        this.id = id;
    }

    @Override
    public String i9() {
        return name;
    }

    @Override
    public void W5(String name) {
        this.name = name;
    }

    @Override
    public String P8() {
        return reading;
    }

    @Override
    public void ua(String reading) {
        this.reading = reading;
    }

    @Override
    public String B3() {
        return category;
    }

    @Override
    public void N6(String category) {
        this.category = category;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------

    public String id;

    public String name;

    public String reading;

    public String category;
}
