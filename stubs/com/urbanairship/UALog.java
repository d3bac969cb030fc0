// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. Messages go to android.util.Log.
package com.urbanairship;

import android.util.Log;

public final class UALog {
    private static final String TAG = "UALib";

    private UALog() {
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
