// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. The mark of a model class.
package io.realm;

public interface RealmModel {
}
