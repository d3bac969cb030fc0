/*
 * Gives five shared Consumer instances, kinds 0 to 4, under the labels of their constant names.
 * Only kind 0 acts on its value, by calling a() on a billing-client object; the other kinds each
 * expect a fixed type.
 */
package app.rx.consumer;

import app.feed3.PostComposer;

public final class IgnoringConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * The instances hold no state beyond their kind, so these constants can be reused across
     * subscriptions.
     */
    public static final IgnoringConsumer DISPOSE = new IgnoringConsumer(0);
    public static final IgnoringConsumer NOOP = new IgnoringConsumer(1);
    public static final IgnoringConsumer LOG = new IgnoringConsumer(2);
    public static final IgnoringConsumer IGNORE_ERROR = new IgnoringConsumer(3);
    public static final IgnoringConsumer SINK = new IgnoringConsumer(4);
    /**
     * Any kind above 4 or below 0 behaves like kind 4, because it falls into the default branch.
     */
    public final int kind;

    public IgnoringConsumer(int kind) {
        this.kind = kind;
    }

    // Apart from kind 0, the value is only cast to its expected type and then ignored.
    @Override
    public final void accept(Object value) {
        switch(this.kind) {
        case 0:
            ((com.android.billingclient.api.a_2)value).a();
            break;

        case 1: {
            Throwable error = (Throwable)value;
            break;
        }

        case 2: {
            // Kind 2 is the only kind that expects neither a Throwable nor a billing object.
            PostComposer.Action.Result.Shared shared = (PostComposer.Action.Result.Shared)value;
            break;
        }

        case 3: {
            Throwable error = (Throwable)value;
            break;
        }

        // Reached by kind 4 and by any kind outside 0 to 3.
        default: {
            Throwable error = (Throwable)value;
            break;
        }

        }

    }

}
