/*
 * Supplies a new CardUpdatingPostItemBinders on each get call, built from eight dependency
 * suppliers that the constructor or the static create method stores unchanged. Compared with the
 * sub-content binder factory in this package, it has no PostItemBinder3. Instead it adds a
 * CardImageBinder just before the listener, right after the card actions.
 */
package post.item.binding;

import app.post.item.PostItemListener;
import app.post.item2.CardImageBinder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class PostListFactory implements Supplier {
    public final Supplier<PostDeliveredReasonBinder> deliveredReasonBinderProvider;
    public final Supplier<PostItemPersonHeaderBinder> personHeaderBinderProvider;
    public final Supplier<PostMessageBinder> messageBinderProvider;
    public final Supplier<PostItemBinder> postItemBinderProvider;
    public final Supplier<PostCommentBinder> commentBinderProvider;
    public final Supplier<CardPostItemActions> cardPostItemActionsProvider;
    public final Supplier<CardImageBinder> cardImageBinderProvider;
    public final Supplier<PostItemListener> postItemListenerProvider;

    /**
     * Typed parameters let the compiler check each slot. This is the order in which get passes
     * values to the binder, with the listener last.
     */
    public PostListFactory(Supplier<PostDeliveredReasonBinder> supplier, Supplier<PostItemPersonHeaderBinder> supplier2, Supplier<PostMessageBinder> supplier3, Supplier<PostItemBinder> supplier4, Supplier<PostCommentBinder> supplier5, Supplier<CardPostItemActions> supplier6, Supplier<CardImageBinder> supplier7, Supplier<PostItemListener> supplier8) {
        this.deliveredReasonBinderProvider = supplier;
        this.personHeaderBinderProvider = supplier2;
        this.messageBinderProvider = supplier3;
        this.postItemBinderProvider = supplier4;
        this.commentBinderProvider = supplier5;
        this.cardPostItemActionsProvider = supplier6;
        this.cardImageBinderProvider = supplier7;
        this.postItemListenerProvider = supplier8;
    }

    @Override
    public Object get() {
        // Each supplier's get is called once per call here, in field order. Dependencies are
        // therefore shared across binders only when a supplier itself returns a cached instance.
        return new CardUpdatingPostItemBinders(this.deliveredReasonBinderProvider.get(), this.personHeaderBinderProvider.get(), this.messageBinderProvider.get(), this.postItemBinderProvider.get(), this.commentBinderProvider.get(), this.cardPostItemActionsProvider.get(), this.cardImageBinderProvider.get(), this.postItemListenerProvider.get());
    }

    /**
     * Static factory with the constructor's exact parameter order.
     */
    public static PostListFactory create(Supplier<PostDeliveredReasonBinder> supplier, Supplier<PostItemPersonHeaderBinder> supplier2, Supplier<PostMessageBinder> supplier3, Supplier<PostItemBinder> supplier4, Supplier<PostCommentBinder> supplier5, Supplier<CardPostItemActions> supplier6, Supplier<CardImageBinder> supplier7, Supplier<PostItemListener> supplier8) {
        return new PostListFactory(supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8);
    }
}
