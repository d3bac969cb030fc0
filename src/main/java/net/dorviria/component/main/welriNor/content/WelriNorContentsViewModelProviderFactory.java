/*
 * Builds a WelriNorContentsViewModelProvider for a given action log category, taking the contents
 * loader, scroll position store and items store factory from the shared dependencies. Nothing is
 * cached: each create call asks every supplier again, so each provider gets whatever the suppliers
 * return at that moment.
 */
package net.dorviria.component.main.welriNor.content;

import app.requirement.ActionLogCategory;
import app.di.provider.WelriNorContentsLoader;
import app.scroll2.ScrollPositionStore;
import by.WelriNorItemsStore;

public final class WelriNorContentsViewModelProviderFactory implements WelriNorContentsViewModel.ViewModelProviderFactory {
    public final WelriNorContentsDependencies dependencies;

    public WelriNorContentsViewModelProviderFactory(final WelriNorContentsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final WelriNorContentsViewModel.WelriNorContentsViewModelProvider create(final ActionLogCategory actionLogCategory) {
        final WelriNorContentsLoader welriNorContentsLoader = dependencies.repositoryProvider.get();
        final ScrollPositionStore scrollPositionStore = dependencies.serviceProvider.get();
        final WelriNorItemsStore.Factory eightSegmentTrackFactory = dependencies.factoryProvider.get();
        // Arguments go in the order category, loader, store, factory.
        return new WelriNorContentsViewModel.WelriNorContentsViewModelProvider(
                actionLogCategory,
                welriNorContentsLoader,
                scrollPositionStore,
                eightSegmentTrackFactory
        );
    }
}
