/*
 * Supplies a new SubContentPostItemBinder on each get call, built from eight dependency suppliers.
 * The constructor and the equivalent static create method only store the suppliers. Values are
 * fetched lazily in get, one call per supplier in field order, and passed to the binder in that
 * same order.
 */
package post.item.binding;

import app.post.item.PostItemListener;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder3;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class PostDetailFactory implements Supplier {
    public final Supplier<PostDeliveredReasonBinder> deliveredReasonBinderProvider;
    public final Supplier<PostItemPersonHeaderBinder> personHeaderBinderProvider;
    public final Supplier<PostMessageBinder> messageBinderProvider;
    public final Supplier<PostItemBinder3> postItemBinder3Provider;
    public final Supplier<PostItemBinder> postItemBinderProvider;
    public final Supplier<PostCommentBinder> commentBinderProvider;
    public final Supplier<CardPostItemActions> cardPostItemActionsProvider;
    public final Supplier<PostItemListener> postItemListenerProvider;

    /**
     * Parameters are typed, so a supplier in the wrong slot fails to compile unless two slots
     * share a type. This order is also the order in which get passes values to the binder.
     */
    public PostDetailFactory(Supplier<PostDeliveredReasonBinder> supplier, Supplier<PostItemPersonHeaderBinder> supplier2, Supplier<PostMessageBinder> supplier3, Supplier<PostItemBinder3> supplier4, Supplier<PostItemBinder> supplier5, Supplier<PostCommentBinder> supplier6, Supplier<CardPostItemActions> supplier7, Supplier<PostItemListener> supplier8) {
        this.deliveredReasonBinderProvider = supplier;
        this.personHeaderBinderProvider = supplier2;
        this.messageBinderProvider = supplier3;
        this.postItemBinder3Provider = supplier4;
        this.postItemBinderProvider = supplier5;
        this.commentBinderProvider = supplier6;
        this.cardPostItemActionsProvider = supplier7;
        this.postItemListenerProvider = supplier8;
    }

    @Override
    public Object get() {
        // A new binder is built per call. The binder shares a dependency with other binders only
        // if that dependency's supplier returns the same instance each time.
        return new SubContentPostItemBinder(this.deliveredReasonBinderProvider.get(), this.personHeaderBinderProvider.get(), this.messageBinderProvider.get(), this.postItemBinder3Provider.get(), this.postItemBinderProvider.get(), this.commentBinderProvider.get(), this.cardPostItemActionsProvider.get(), this.postItemListenerProvider.get());
    }

    /**
     * Static factory that does exactly what the constructor does, with the same parameter order.
     */
    public static PostDetailFactory create(Supplier<PostDeliveredReasonBinder> supplier, Supplier<PostItemPersonHeaderBinder> supplier2, Supplier<PostMessageBinder> supplier3, Supplier<PostItemBinder3> supplier4, Supplier<PostItemBinder> supplier5, Supplier<PostCommentBinder> supplier6, Supplier<CardPostItemActions> supplier7, Supplier<PostItemListener> supplier8) {
        return new PostDetailFactory(supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8);
    }
}
