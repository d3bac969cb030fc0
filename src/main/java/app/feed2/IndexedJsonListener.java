/*
 * Forwards each JsonNode emitted to this RxJava consumer into the NodeSink from the owning
 * PagedFeedSourceAlt's getSettings(), inserting it at the index fixed at construction. The sink is
 * looked up again on every call rather than held.
 */
package app.feed2;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.functions.Consumer;
import json.callback.NodeSink;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedJsonListener implements Consumer<Object> {
    public final PagedFeedSourceAlt owner;
    public final int index;

    @Override
    public final void accept(Object obj) {
        PagedFeedSourceAlt pagedFeedSourceAlt = this.owner;
        int i = this.index;
        JsonNode jsonNode = (JsonNode) obj;
        Intrinsics.checkNotNullParameter(pagedFeedSourceAlt, "this$0");
        NodeSink nodeSink = pagedFeedSourceAlt.getSettings();
        // A null emission fails this check before insertNode runs, so the sink never receives a
        // null node.
        Intrinsics.checkNotNullExpressionValue(jsonNode, "it");
        nodeSink.insertNode(i, jsonNode);
    }

    public IndexedJsonListener(PagedFeedSourceAlt pagedFeedSourceAlt, int i) {
        this.owner = pagedFeedSourceAlt;
        this.index = i;
    }
}
