// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown.
package com.urbanairship.actions;

public class ActionArguments {
    private final int situation;

    public ActionArguments(int situation) {
        this.situation = situation;
    }

    public int getSituation() {
        return situation;
    }
}
