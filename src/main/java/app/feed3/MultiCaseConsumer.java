/*
 * Shared RxJava consumers that dispatch on a kind fixed for each static instance. Kind 3 passes a
 * Unit to TakeMemoDraftPhotoFragment.ignoreResult, kind 4 cancels a pending CancellableFuture, and
 * kind 5 stringifies a Payload and discards the result. Kinds 0, 1, 2 and 6 only cast the value to
 * their expected type.
 */
package app.feed3;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;
import futures.CancellableFuture;
import kotlin.Unit;
import app.model3.FeedPost;
import payload.Payload;

import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;

public final class MultiCaseConsumer implements Consumer {
    public static final MultiCaseConsumer errorHandler = new MultiCaseConsumer(0);
    public static final MultiCaseConsumer activityHandler = new MultiCaseConsumer(1);
    public static final MultiCaseConsumer responseHandler = new MultiCaseConsumer(2);
    public static final MultiCaseConsumer photoHandler = new MultiCaseConsumer(3);
    public static final MultiCaseConsumer cancelHandler = new MultiCaseConsumer(4);
    public static final MultiCaseConsumer dismissHandler = new MultiCaseConsumer(5);
    public static final MultiCaseConsumer fallbackHandler = new MultiCaseConsumer(6);
    public final int kind;

    public MultiCaseConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Each kind expects its own value type. A non-null value of another type throws
        // ClassCastException at the cast, which for kinds 0, 1, 2 and 6 is the only action taken.
        if (i == 0) {
            PostComposer.PostState.ResolvedState.Detected detected = (PostComposer.PostState.ResolvedState.Detected) obj;
        } else if (i == 1) {
            PostComposer.PostState postState = (PostComposer.PostState) obj;
        } else if (i == 2) {
            FeedPost feedPost = (FeedPost) obj;
        } else if (i == 3) {
            TakeMemoDraftPhotoFragment.ignoreResult((Unit) obj);
        } else if (i == 4) {
            CancellableFuture cancellableFuture = (CancellableFuture) obj;
            // Only a future that is neither cancelled nor done is cancelled, and passing false
            // leaves an already running task uninterrupted.
            if (!cancellableFuture.isCancelled() && !cancellableFuture.isDone()) {
                cancellableFuture.cancel(false);
            }
        } else if (i != 5) {
            Throwable error = (Throwable) obj;
            int i2 = NearByExchangingPersonAdapter.ItemViewHolder.VIEW_TYPE_ITEM;
        } else {
            Objects.toString((Payload) obj);
        }
    }
}
