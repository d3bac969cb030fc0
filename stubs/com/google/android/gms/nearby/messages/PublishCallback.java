// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. A device API: this plain stand-in lets the code run; it finds no one
// near by (nothing is ever found, every request succeeds at once). Only the members the app calls.
package com.google.android.gms.nearby.messages;

public abstract class PublishCallback {
    public void onExpired() {
    }
}
