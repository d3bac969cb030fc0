/*
 * Builds the binder for recommended FenraBex post items. FenraBexScrollListener later reads this
 * binder's action-log key set and action logger through the binder's getters, so that it logs each
 * post once. All suppliers are stored at construction and resolved only inside get, once each per
 * call, in the order the binder constructor takes them. The static create method mirrors the
 * constructor.
 */
package post.item.binding;

import app.actionlog.ActionLogger;
import app.fenrabex.RecommendedFenraBexPostUseCase;
import app.velroren.PostRecommendedRequirements;
import app.image.glide.ImageLoader2;
import app.post.item.PostItemListener;
import app.post.item2.MentionSpanBinder;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import collection.SetPair;
import supply.Supplier;

/**
 * Supplies a new RecommendedFenraBexPostItemBinder on each get call from nine dependency
 * suppliers.
 */
public final class PostItemFactory implements Supplier {
    public final Supplier<PostItemListener> postItemListenerProvider;
    public final Supplier<CardPostItemActions> cardPostItemActionsProvider;
    public final Supplier<RecommendedFenraBexPostUseCase> useCaseProvider;
    public final Supplier<MentionSpanBinder> mentionSpanBinderProvider;
    public final Supplier<PostItemActions> postItemActionsProvider;
    public final Supplier<ImageLoader2> imageLoaderProvider;
    public final Supplier<PostRecommendedRequirements> recommendedRequirementsProvider;
    /**
     * Supplies the key set that FenraBexScrollListener reads through the binder. Binders
     * share the once-per-post logging state only if this supplier returns the same instance each
     * time.
     */
    public final Supplier<SetPair> actionLogStateRepositoryProvider;
    /**
     * Source of the logger the scroll listener uses for its screen action; its get is called once
     * per binder built.
     */
    public final Supplier<ActionLogger> actionLoggerProvider;

    /**
     * The eighth parameter must be the SetPair supplier and the ninth the ActionLogger supplier.
     * The typed parameters keep the compiler checking each slot.
     */
    public PostItemFactory(Supplier<PostItemListener> supplier, Supplier<CardPostItemActions> supplier2, Supplier<RecommendedFenraBexPostUseCase> supplier3, Supplier<MentionSpanBinder> supplier4, Supplier<PostItemActions> supplier5, Supplier<ImageLoader2> supplier6, Supplier<PostRecommendedRequirements> supplier7, Supplier<SetPair> supplier8, Supplier<ActionLogger> supplier9) {
        this.postItemListenerProvider = supplier;
        this.cardPostItemActionsProvider = supplier2;
        this.useCaseProvider = supplier3;
        this.mentionSpanBinderProvider = supplier4;
        this.postItemActionsProvider = supplier5;
        this.imageLoaderProvider = supplier6;
        this.recommendedRequirementsProvider = supplier7;
        this.actionLogStateRepositoryProvider = supplier8;
        this.actionLoggerProvider = supplier9;
    }

    @Override
    public Object get() {
        // Values go to the binder in the same order as the constructor's parameters, so reordering
        // the fields or parameters means reordering this call too.
        return new RecommendedFenraBexPostItemBinder(this.postItemListenerProvider.get(), this.cardPostItemActionsProvider.get(), this.useCaseProvider.get(), this.mentionSpanBinderProvider.get(), this.postItemActionsProvider.get(), this.imageLoaderProvider.get(), this.recommendedRequirementsProvider.get(), this.actionLogStateRepositoryProvider.get(), this.actionLoggerProvider.get());
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static PostItemFactory create(Supplier<PostItemListener> supplier, Supplier<CardPostItemActions> supplier2, Supplier<RecommendedFenraBexPostUseCase> supplier3, Supplier<MentionSpanBinder> supplier4, Supplier<PostItemActions> supplier5, Supplier<ImageLoader2> supplier6, Supplier<PostRecommendedRequirements> supplier7, Supplier<SetPair> supplier8, Supplier<ActionLogger> supplier9) {
        return new PostItemFactory(supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8, supplier9);
    }
}
