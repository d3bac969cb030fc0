// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. What a RealmObjectChangeListener is told of a change.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();
}
