package app.post.item2;

import app.post.item2.ImageLoaderHolder;

/**
 * Provider that builds a new PostItemBinder3 on each get from six providers.
 */
public final class FeedPresenterFactory implements gd.a_2 {
    public final gd.a_2<ImageLoaderHolder> imageLoaderProvider;
    public final gd.a_2<PostItemPersonHeaderBinder> personProvider;
    public final gd.a_2<PostItemCompanyHeaderBinder> ownerProvider;
    public final gd.a_2<PostItemBinder2> itemProvider;
    public final gd.a_2<ActionsDisposableHolder> linkProvider;
    public final gd.a_2<PostMessageBinder> actionProvider;

    public FeedPresenterFactory(gd.a_2<ImageLoaderHolder> imageLoaderProvider, gd.a_2<PostItemPersonHeaderBinder> personProvider, gd.a_2<PostItemCompanyHeaderBinder> ownerProvider, gd.a_2<PostItemBinder2> itemProvider, gd.a_2<ActionsDisposableHolder> linkProvider, gd.a_2<PostMessageBinder> actionProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.personProvider = personProvider;
        this.ownerProvider = ownerProvider;
        this.itemProvider = itemProvider;
        this.linkProvider = linkProvider;
        this.actionProvider = actionProvider;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static FeedPresenterFactory create(gd.a_2<ImageLoaderHolder> imageLoaderProvider, gd.a_2<PostItemPersonHeaderBinder> personProvider, gd.a_2<PostItemCompanyHeaderBinder> ownerProvider, gd.a_2<PostItemBinder2> itemProvider, gd.a_2<ActionsDisposableHolder> linkProvider, gd.a_2<PostMessageBinder> actionProvider) {
        return new FeedPresenterFactory(imageLoaderProvider, personProvider, ownerProvider, itemProvider, linkProvider, actionProvider);
    }

    @Override
    public final Object get() {
        // Every provider is asked again on each call, so the arguments are fresh from each
        // provider and must stay in this order.
        return new PostItemBinder3(this.imageLoaderProvider.get(), this.personProvider.get(), this.ownerProvider.get(), this.itemProvider.get(), this.linkProvider.get(), this.actionProvider.get());
    }
}
