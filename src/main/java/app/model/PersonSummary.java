/*
 * Stores a person summary in Realm: id, name, email, phone, an integer score and a note, each
 * reached through a pair of r2_2 overrides with unrelated names, a/d for id, f/e for name, E/B for
 * email, X3/Tb for phone, Za/Z9 for score and g0/eb for note.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.r2_2;

public class PersonSummary extends RealmObject implements r2_2 {

    /**
     * Sets nothing, so every String field starts null and score starts at 0.
     */
    public PersonSummary() {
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
    public String f() {
        return name;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public String E() {
        return email;
    }

    @Override
    public void B(String email) {
        this.email = email;
    }

    @Override
    public String X3() {
        return phone;
    }

    @Override
    public void Tb(String phone) {
        this.phone = phone;
    }

    @Override
    public int Za() {
        return score;
    }

    @Override
    public void Z9(int score) {
        this.score = score;
    }

    @Override
    public String g0() {
        return note;
    }

    @Override
    public void eb(String note) {
        this.note = note;
    }

    // ------------------------------------------------------------------------
    //      Property
    // ------------------------------------------------------------------------
    public String id;

    public String name;

    public String email;

    public String phone;

    public int score;

    public String note;
}
