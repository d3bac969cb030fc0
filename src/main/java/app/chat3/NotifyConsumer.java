/*
 * Takes each JSON response from a stream and saves it into the owning paged message repository. It
 * does this by running a SaveMessagesTransaction inside one database write transaction.
 */
package app.chat3;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class NotifyConsumer implements Consumer {
    public final PagedMessageRepository owner;
    /**
     * This flag is passed unchanged to the transaction; its effect is decided there.
     */
    public final boolean setInitialIfUnset;

    public NotifyConsumer(PagedMessageRepository owner, boolean setInitialIfUnset) {
        this.owner = owner;
        this.setInitialIfUnset = setInitialIfUnset;
    }

    @Override
    public final void accept(Object obj) {
        PagedMessageRepository this$0 = this.owner;
        boolean setInitialIfUnset = this.setInitialIfUnset;
        JsonNode jsonNode = (JsonNode) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each JSON response gets its own write transaction, so one response is saved as a unit.
        this$0.getDb().writeTransaction(new SaveMessagesTransaction(jsonNode, setInitialIfUnset, this$0));
    }
}
