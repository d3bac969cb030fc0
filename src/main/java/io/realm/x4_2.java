package io.realm;

import app.model.PersonProfile;

/**
 * Field accessors of the Realm model SkillGroup, implemented by the model and by its proxy.
 */
public interface x4_2 {
    String a();
    void d(String id);
    PersonProfile w0();
    void m0(PersonProfile skill);
    RealmList o3();
    void m7(RealmList tags);
}
