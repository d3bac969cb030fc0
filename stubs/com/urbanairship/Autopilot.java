// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown.
package com.urbanairship;

import android.content.Context;

public class Autopilot {
    /** The stand-in has no autopilot configuration: nothing takes off here. */
    public static void automaticTakeOff(Context context) {
    }
}
