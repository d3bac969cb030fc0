// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. The push is dropped.
package com.urbanairship.push;

import android.content.Context;

public class IncomingPushRunnable implements Runnable {
    @Override
    public void run() {
    }

    public static class Builder {
        private final Context context;
        private PushMessage message;
        private String providerClass;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(PushMessage message) {
            this.message = message;
            return this;
        }

        public Builder setProviderClass(String providerClass) {
            this.providerClass = providerClass;
            return this;
        }

        public IncomingPushRunnable build() {
            return new IncomingPushRunnable();
        }
    }
}
