// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (the library is not in
// the registry): instrument hands the connection back unwrapped.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
