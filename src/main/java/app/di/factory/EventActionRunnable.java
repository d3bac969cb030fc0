/*
 * Runs one of two side effects as an RxJava Action, chosen by kind: kind 0 marks an event as liked
 * in the loader's local data source, and any other kind runs a transaction through the deleter's
 * realm manager that decrements a post count.
 */
package app.di.factory;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.post.PostId;

import app.post.action.DecrementPostCountTransaction;
import app.post.action.PostDeleter;

public final class EventActionRunnable implements Action {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public EventActionRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventDetailByIdLoader loader = (EventDetailByIdLoader) this.owner;
                EventId eventId = (EventId) this.argument;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                // The liked flag is set only to true here; this action never clears it.
                loader.localDataSource.setLiked(eventId, true);
                return;
            default:
                // This branch needs owner to be a PostDeleter and argument to be a PostId; a
                // mismatch fails with a ClassCastException when run is called, not at
                // construction.
                PostDeleter deleter = (PostDeleter) this.owner;
                PostId postId = (PostId) this.argument;
                Intrinsics.checkNotNullParameter(deleter, "this$0");
                Intrinsics.checkNotNullParameter(postId, "$postId");
                deleter.realmManager.executeTransaction(new DecrementPostCountTransaction(postId));
                return;
        }
    }
}
