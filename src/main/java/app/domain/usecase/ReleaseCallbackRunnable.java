/*
 * An RxJava Action that runs one of four release steps chosen by kind. Kind 0 reloads a
 * FragmentCallbacks presenter and then resets its state to None, and kind 1 reloads an
 * ImageUploader's card store. Kind 2 emits false through a PostComposer's ogpLoading, and any
 * other kind clears a SharedUpdatesHolder's cached updates.
 */
package app.domain.usecase;

import app.feed3.PostComposer;
import core.option.None;
import ex.SharedUpdatesHolder;

public final class ReleaseCallbackRunnable implements io.reactivex.rxjava3.functions.Action {

    @Override
    public final void run() {
        // The target passed to the constructor must be of the type its kind expects, or the cast
        // throws ClassCastException before any step runs.
        switch (this.kind) {
            case 0: {
                FragmentCallbacks layout = (FragmentCallbacks) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "this$0");
                PopularLinkGroup popularLinkGroup = layout.presenter;
                popularLinkGroup.load();
                layout.state.set(None.NONE);
                return;
            }
            case 1: {
                ImageUploader imageUploader = (ImageUploader) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUploader, "this$0");
                imageUploader.cardStore.load();
                return;
            }
            case 2: {
                PostComposer this$0 = (PostComposer) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.ogpLoading.onNext(Boolean.FALSE);
                return;
            }
            default: {
                SharedUpdatesHolder holder = (SharedUpdatesHolder) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.sharedUpdatesCache = null;
                return;
            }
        }
    }
    public ReleaseCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Object target;
}
