/*
 * Runs once for each scheduled card. When its index is the last recognized card, it finds that
 * card's animated view and passes its image view to the finish callback; earlier indices do
 * nothing.
 */
package app.ui.animation;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.Session;

import java.util.List;

public final class AnimateLastCardRunnable implements Runnable {
    public final int index;
    public final List recognizedCards;
    public final CardAnimator.CardCollection fullSizeCardList;
    public final Function1 onAnimationFinished;

    public AnimateLastCardRunnable(int i, List list, CardAnimator.CardCollection cardMap, Function1 function1) {
        this.index = i;
        this.recognizedCards = list;
        this.fullSizeCardList = cardMap;
        this.onAnimationFinished = function1;
    }

    @Override
    public final void run() {
        // With three recognized cards, only the runnable built with index 2 reaches the lookup,
        // and indices 0 and 1 return without effect. The list size is read when run executes.
        int i = this.index;
        List recognizedCards = this.recognizedCards;
        CardAnimator.CardCollection fullSizeCardList = this.fullSizeCardList;
        Function1 onAnimationFinished = this.onAnimationFinished;
        Intrinsics.checkNotNullParameter(recognizedCards, "$recognizedCards");
        Intrinsics.checkNotNullParameter(fullSizeCardList, "$cards");
        Intrinsics.checkNotNullParameter(onAnimationFinished, "$onAnimationFinished");
        // Only the last recognized card triggers the finish callback
        if (i == recognizedCards.size() - 1) {
            // The card looked up uses the recognized entry at index.
            CardAnimator.AnimatedCard card = fullSizeCardList.getCard(((Session) recognizedCards.get(i)).getBio());
            // A recognized card that is missing from the collection fails with an
            // IllegalStateException instead of skipping the callback.
            if (card == null) {
                throw new IllegalStateException("not found card in CardList");
            }
            ImageView imageView = card.getBitmapView();
            // A found card without a bitmap view fails the same way, so the callback never
            // receives null.
            if (imageView == null) {
                throw new IllegalStateException("imageView is null");
            }
            onAnimationFinished.invoke(imageView);
        }
    }
}
