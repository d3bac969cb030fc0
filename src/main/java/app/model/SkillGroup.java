/*
 * Persists a group in Realm that links one PersonProfile to a list of SkillTag2 records, through
 * the x4_2 overrides a/d for id, w0/m0 for the profile and o3/m7 for the tags.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.x4_2;

public class SkillGroup extends RealmObject implements x4_2 {

    public SkillGroup() {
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
    public PersonProfile w0() {
        return skill;
    }

    @Override
    public void m0(PersonProfile skill) {
        this.skill = skill;
    }

    /**
     * The accessors pass a raw RealmList while the field is typed RealmList<SkillTag2>, so only
     * SkillTag2 elements belong in a list given to m7.
     */
    @Override
    public RealmList o3() {
        return tags;
    }

    @Override
    public void m7(RealmList tags) {
        this.tags = tags;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------

    public String id;

    public PersonProfile skill;

    public RealmList<SkillTag2> tags;
}
