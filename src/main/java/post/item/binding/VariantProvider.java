/*
 * Serves two binder recipes from one class, chosen by the variant number fixed at construction.
 * Create sets 0 for PostItemBinderDependencies, and createSecond sets 1 for PostItemBinders.
 * Suppliers are held untyped and cast only in get, so the same eight-supplier shape can carry
 * different types in the sixth and seventh slots.
 */
package post.item.binding;

import app.post.item.PostItemListener;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemContext;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import app.post.item2.SubContentImageBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class VariantProvider implements Supplier {
    /**
     * Only 0 is special-cased. The public constructor accepts any int; for example, 5 builds
     * PostItemBinders just as 1 does.
     */
    public final int variant;
    public final Supplier deliveredReasonBinderProvider;
    public final Supplier personHeaderBinderProvider;
    public final Supplier messageBinderProvider;
    public final Supplier postItemBinderProvider;
    public final Supplier commentBinderProvider;
    /**
     * Sixth constructor argument: yields CardPostItemActions in variant 0 and PostItemContext
     * otherwise.
     */
    public final Supplier actionsOrContextProvider;
    /**
     * Seventh constructor argument: yields SubContentImageBinder in variant 0 and
     * CardPostItemActions otherwise.
     */
    public final Supplier imageBinderOrActionsProvider;
    public final Supplier postItemListenerProvider;

    public static VariantProvider create(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8) {
        return new VariantProvider(supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8, 0);
    }

    public static VariantProvider createSecond(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8) {
        return new VariantProvider(supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8, 1);
    }

    /**
     * No type checks happen here. A supplier whose value does not match its variant's cast fails
     * with ClassCastException only once get runs.
     */
    public VariantProvider(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8, int variant) {
        this.variant = variant;
        this.deliveredReasonBinderProvider = supplier;
        this.personHeaderBinderProvider = supplier2;
        this.messageBinderProvider = supplier3;
        this.postItemBinderProvider = supplier4;
        this.commentBinderProvider = supplier5;
        this.actionsOrContextProvider = supplier6;
        this.imageBinderOrActionsProvider = supplier7;
        this.postItemListenerProvider = supplier8;
    }

    @Override
    public Object get() {
        // Variant 0 builds PostItemBinderDependencies; any other variant builds PostItemBinders,
        // which takes its sixth and seventh dependencies in a different order.
        switch (this.variant) {
            case 0:
                // Both branches pass the seventh supplier's value before the sixth's. Here they
                // are cast to SubContentImageBinder and then CardPostItemActions.
                return new PostItemBinderDependencies((PostDeliveredReasonBinder) this.deliveredReasonBinderProvider.get(), (PostItemPersonHeaderBinder) this.personHeaderBinderProvider.get(), (PostMessageBinder) this.messageBinderProvider.get(), (PostItemBinder) this.postItemBinderProvider.get(), (PostCommentBinder) this.commentBinderProvider.get(), (SubContentImageBinder) this.imageBinderOrActionsProvider.get(), (CardPostItemActions) this.actionsOrContextProvider.get(), (PostItemListener) this.postItemListenerProvider.get());
            default:
                // The argument positions are the same as in variant 0, but the seventh supplier is
                // cast to CardPostItemActions and the sixth to PostItemContext.
                return new PostItemBinders((PostDeliveredReasonBinder) this.deliveredReasonBinderProvider.get(), (PostItemPersonHeaderBinder) this.personHeaderBinderProvider.get(), (PostMessageBinder) this.messageBinderProvider.get(), (PostItemBinder) this.postItemBinderProvider.get(), (PostCommentBinder) this.commentBinderProvider.get(), (CardPostItemActions) this.imageBinderOrActionsProvider.get(), (PostItemContext) this.actionsOrContextProvider.get(), (PostItemListener) this.postItemListenerProvider.get());
        }
    }
}
