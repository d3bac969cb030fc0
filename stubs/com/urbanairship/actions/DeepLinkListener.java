// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown.
package com.urbanairship.actions;

public interface DeepLinkListener {
    /** Returns true when the deep link was handled. */
    boolean onDeepLink(String deepLink);
}
