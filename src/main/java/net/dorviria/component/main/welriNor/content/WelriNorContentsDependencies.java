package net.dorviria.component.main.welriNor.content;

import app.di.provider.WelriNorContentsLoader;
import app.scroll2.ScrollPositionStore;
import supply.Supplier;
import by.WelriNorItemsStore;

/**
 * Holds the suppliers that WelriNorContentsViewModelProviderFactory reads each time it builds a
 * view model provider. The field names don't match the types they supply.
 */
public final class WelriNorContentsDependencies {
    public final Supplier<WelriNorContentsLoader> repositoryProvider;
    public final Supplier<ScrollPositionStore> serviceProvider;
    public final Supplier<WelriNorItemsStore.Factory> factoryProvider;

    public WelriNorContentsDependencies(
            final Supplier<WelriNorContentsLoader> repositoryProvider,
            final Supplier<ScrollPositionStore> serviceProvider,
            final Supplier<WelriNorItemsStore.Factory> factoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.factoryProvider = factoryProvider;
    }
}
