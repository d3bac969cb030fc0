// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. A device API: this plain stand-in lets the code run; it finds no one
// near by (nothing is ever found, every request succeeds at once). Only the members the app calls.
package com.google.android.gms.nearby.messages;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessagesClient {
    /** The real client is bound to Play services through the context; this one needs nothing. */
    public MessagesClient(Context context) {
    }

    public Task<Void> publish(Message message, PublishOptions options) {
        return Tasks.forResult(null);
    }

    public Task<Void> unpublish(Message message) {
        return Tasks.forResult(null);
    }

    public Task<Void> subscribe(MessageListener listener, SubscribeOptions options) {
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(MessageListener listener) {
        return Tasks.forResult(null);
    }
}
