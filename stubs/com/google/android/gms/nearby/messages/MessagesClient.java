// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. A device API: the devices near by are the other clients in this
// process, so what one client publishes is found by every other client subscribed (and lost when
// it is unpublished); every request succeeds at once. Only the members the app calls.
package com.google.android.gms.nearby.messages;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessagesClient {
    /** The messages on air and the listeners, each with the client that put it there. */
    private static final Map<Message, MessagesClient> PUBLISHED = new LinkedHashMap<>();
    private static final Map<MessageListener, MessagesClient> LISTENERS = new LinkedHashMap<>();

    /** The real client is bound to Play services through the context; this one needs nothing. */
    public MessagesClient(Context context) {
    }

    public Task<Void> publish(Message message, PublishOptions options) {
        for (final MessageListener listener : others(LISTENERS)) {
            listener.onFound(message);
        }
        synchronized (MessagesClient.class) {
            PUBLISHED.put(message, this);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unpublish(Message message) {
        synchronized (MessagesClient.class) {
            PUBLISHED.remove(message);
        }
        for (final MessageListener listener : others(LISTENERS)) {
            listener.onLost(message);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> subscribe(MessageListener listener, SubscribeOptions options) {
        synchronized (MessagesClient.class) {
            LISTENERS.put(listener, this);
        }
        for (final Message message : others(PUBLISHED)) {
            listener.onFound(message);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(MessageListener listener) {
        synchronized (MessagesClient.class) {
            LISTENERS.remove(listener);
        }
        return Tasks.forResult(null);
    }

    /** The keys that other clients put in the map. */
    private <T> List<T> others(final Map<T, MessagesClient> map) {
        final List<T> found = new ArrayList<>();
        synchronized (MessagesClient.class) {
            for (final Map.Entry<T, MessagesClient> entry : map.entrySet()) {
                if (entry.getValue() != this) found.add(entry.getKey());
            }
        }
        return found;
    }
}
