// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. Only named by RealmMigration.
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
