// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. A RealmResults or RealmList.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    E first();

    boolean isValid();
}
