// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. The named user is only kept in memory.
package com.urbanairship.contact;

public class Contact {
    private String namedUserId;

    public void identify(String externalId) {
        namedUserId = externalId;
    }

    public void reset() {
        namedUserId = null;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
