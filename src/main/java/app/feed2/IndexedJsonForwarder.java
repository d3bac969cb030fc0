/*
 * Forwards each JsonNode emitted to this RxJava consumer into the NodeListener from the owning
 * PagedFeedSource's getSettings(), inserting it at the index fixed at construction. The listener
 * is looked up again on every call rather than held.
 */
package app.feed2;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.functions.Consumer;
import json.callback.NodeListener;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedJsonForwarder implements Consumer<Object> {
    public final PagedFeedSource owner;
    public final int index;

    @Override
    public final void accept(Object obj) {
        PagedFeedSource pagedFeedSource = this.owner;
        int i = this.index;
        JsonNode jsonNode = (JsonNode) obj;
        Intrinsics.checkNotNullParameter(pagedFeedSource, "this$0");
        NodeListener nodeListener = pagedFeedSource.getSettings();
        // A null emission fails this check before insertNode runs, so the listener never receives
        // a null node.
        Intrinsics.checkNotNullExpressionValue(jsonNode, "it");
        nodeListener.insertNode(i, jsonNode);
    }

    public IndexedJsonForwarder(PagedFeedSource pagedFeedSource, int i) {
        this.owner = pagedFeedSource;
        this.index = i;
    }
}
