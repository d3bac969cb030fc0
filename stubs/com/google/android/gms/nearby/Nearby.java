// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. A device API: the devices near by are the other clients in this
// process (see MessagesClient). Only the members the app calls.
package com.google.android.gms.nearby;

import android.content.Context;
import com.google.android.gms.nearby.messages.MessagesClient;

public final class Nearby {
    private Nearby() {
    }

    public static MessagesClient getMessagesClient(Context context) {
        return new MessagesClient(context);
    }
}
