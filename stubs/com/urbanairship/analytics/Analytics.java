// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. Nothing is tracked.
package com.urbanairship.analytics;

public class Analytics {
    public void trackScreen(String screen) {
    }

    public void addEvent(CustomEvent event) {
    }
}
