/*
 * Builds a PostItemBinder3 from six injected suppliers, calling each supplier's get once per call
 * of its own get. The suppliers are stored at construction and passed on in a fixed order. That
 * order is image loader holder, person header binder, company header binder, item binder, actions
 * holder and message binder. Whether each binder is new or shared depends on those suppliers,
 * since nothing is cached here.
 */
package app.post.item2;

import app.post.item2.ImageLoaderHolder;

public final class FeedPresenterFactory implements supply.Supplier {
    public final supply.Supplier<ImageLoaderHolder> imageLoaderProvider;
    public final supply.Supplier<PostItemPersonHeaderBinder> personProvider;
    public final supply.Supplier<PostItemCompanyHeaderBinder> ownerProvider;
    public final supply.Supplier<PostItemBinder2> itemProvider;
    public final supply.Supplier<ActionsDisposableHolder> linkProvider;
    public final supply.Supplier<PostMessageBinder> actionProvider;

    public FeedPresenterFactory(supply.Supplier<ImageLoaderHolder> imageLoaderProvider, supply.Supplier<PostItemPersonHeaderBinder> personProvider, supply.Supplier<PostItemCompanyHeaderBinder> ownerProvider, supply.Supplier<PostItemBinder2> itemProvider, supply.Supplier<ActionsDisposableHolder> linkProvider, supply.Supplier<PostMessageBinder> actionProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.personProvider = personProvider;
        this.ownerProvider = ownerProvider;
        this.itemProvider = itemProvider;
        this.linkProvider = linkProvider;
        this.actionProvider = actionProvider;
    }

    /**
     * Equivalent to the constructor; it adds no validation, so null suppliers only fail when get
     * runs.
     */
    public static FeedPresenterFactory create(supply.Supplier<ImageLoaderHolder> imageLoaderProvider, supply.Supplier<PostItemPersonHeaderBinder> personProvider, supply.Supplier<PostItemCompanyHeaderBinder> ownerProvider, supply.Supplier<PostItemBinder2> itemProvider, supply.Supplier<ActionsDisposableHolder> linkProvider, supply.Supplier<PostMessageBinder> actionProvider) {
        return new FeedPresenterFactory(imageLoaderProvider, personProvider, ownerProvider, itemProvider, linkProvider, actionProvider);
    }

    @Override
    public final Object get() {
        // Suppliers are queried left to right, so any side effects inside them happen in this
        // order. The order must match PostItemBinder3's parameter list.
        return new PostItemBinder3(this.imageLoaderProvider.get(), this.personProvider.get(), this.ownerProvider.get(), this.itemProvider.get(), this.linkProvider.get(), this.actionProvider.get());
    }
}
