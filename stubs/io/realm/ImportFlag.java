// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. The app passes no flag.
package io.realm;

public enum ImportFlag {
}
