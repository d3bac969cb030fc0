/*
 * Takes each JSON response from a stream and saves it into the owning paged room repository. It
 * does this by running SaveMessagesOrCreate inside one database write transaction, passing the
 * flag along.
 */
package app.chat3;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class PersonConsumer implements Consumer {
    public final PagedRoomRepository owner;
    /**
     * This flag is passed unchanged to SaveMessagesOrCreate; this class never reads it itself.
     */
    public final boolean setInitialIfUnset;

    public PersonConsumer(PagedRoomRepository owner, boolean setInitialIfUnset) {
        this.owner = owner;
        this.setInitialIfUnset = setInitialIfUnset;
    }

    @Override
    public final void accept(Object obj) {
        PagedRoomRepository this$0 = this.owner;
        boolean setInitialIfUnset = this.setInitialIfUnset;
        JsonNode jsonNode = (JsonNode) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The repository's database runs the save as one write transaction for each emitted
        // response.
        this$0.getDatabase().writeTransaction(new SaveMessagesOrCreate(jsonNode, setInitialIfUnset, this$0));
    }
}
