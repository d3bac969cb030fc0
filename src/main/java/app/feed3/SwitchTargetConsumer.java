/*
 * Hands a resolved post state from an RxJava stream to the owning PostComposer's
 * applyResolvedState. kind picks the expected subtype: 0 expects Shared and any other value
 * expects Detected.
 */
package app.feed3;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchTargetConsumer implements Consumer {
    public final int kind;
    public final PostComposer owner;

    @Override
    public final void accept(Object obj) {
        // The branches differ only in their cast. A value of the wrong subtype for this kind
        // throws ClassCastException before reaching the composer, and null fails the check that
        // follows.
        switch (this.kind) {
            case 0: {
                PostComposer postComposer = this.owner;
                PostComposer.PostState.ResolvedState.Shared shared = (PostComposer.PostState.ResolvedState.Shared) obj;
                Intrinsics.checkNotNullParameter(postComposer, "this$0");
                Intrinsics.checkNotNullExpressionValue(shared, "it");
                postComposer.applyResolvedState(shared);
                return;
            }
            default: {
                PostComposer postComposer = this.owner;
                PostComposer.PostState.ResolvedState.Detected detected = (PostComposer.PostState.ResolvedState.Detected) obj;
                Intrinsics.checkNotNullParameter(postComposer, "this$0");
                Intrinsics.checkNotNullExpressionValue(detected, "it");
                postComposer.applyResolvedState(detected);
                return;
            }
        }
    }

    public SwitchTargetConsumer(PostComposer postComposer, int i) {
        this.kind = i;
        this.owner = postComposer;
    }
}
