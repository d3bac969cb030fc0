package io.realm;

import app.model.SkillGroup;

/** Field accessors of a Realm model proxy holding a list of skill groups. */
public interface b9_2 {
    /**
     * The SkillGroup collection is set as a whole RealmList.
     */
    void O4(RealmList<SkillGroup> realmList);

    void Y3(int i);

    void b(String str);

    String c();

    RealmList<SkillGroup> t4();

    int x8();
}
