// Stand-in for Firebase Performance Monitoring's session manager (the library is not in the
// registry): one process-wide instance, as the library's getInstance() hands out.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
