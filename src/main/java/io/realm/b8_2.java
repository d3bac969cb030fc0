/*
 * Declares an accessor contract with no logic of its own. Its methods read or take strings, ints,
 * longs, booleans, single linked model objects and RealmList collections of Contact, MediaItem and
 * Target2. Implementing classes supply all storage and behaviour. The interface sets no rule on
 * null arguments, value ranges or call order.
 */
package io.realm;

import app.model.PersonProfile;
import app.model.PersonShareRecord;
import app.model3.Contact;
import app.model3.MediaItem;
import app.model3.Notification2;
import app.model3.Target2;

/** Field accessors of a Realm model proxy. */
public interface b8_2 {
    void D2(PersonProfile usageRecord);

    void F1(boolean z);

    String J();

    int Ja();

    long Kb();

    void L(int i);

    long L0();

    void M7(long j);

    void O5(int i);

    RealmList<Contact> P1();

    void P4(boolean z);

    void Qa(int i);

    void R(String str);

    Notification2 U7();

    void Ua(RealmList<MediaItem> realmList);

    long Wb();

    void Z6(long j);

    void Z8(int i);

    RealmList<MediaItem> Zb();

    void b(String str);

    String c();

    PersonShareRecord c2();

    void e1(int i);

    void f1(RealmList<Contact> realmList);

    RealmList<Target2> f9();

    int i6();

    void j0(long j);

    PersonProfile k1();

    boolean kb();

    void n1(PersonShareRecord usageRecord);

    boolean n2();

    int r2();

    void rb(Notification2 notification);

    void u7(RealmList<Target2> realmList);

    long w3();

    int y();

    int yb();

    void z3(long j);
}
