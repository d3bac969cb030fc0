// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry
// does not serve: only the members the app calls. It reports nothing; it writes to the log instead.
package com.google.firebase.crashlytics;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final Logger LOG = Logger.getLogger("Crashlytics");

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        LOG.log(Level.WARNING, "recordException", throwable);
    }

    public void log(String message) {
        LOG.info(message);
    }

    public void setUserId(String identifier) {
        LOG.info("setUserId " + identifier);
    }
}
