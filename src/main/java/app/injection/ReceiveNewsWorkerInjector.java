/*
 * Injects a ReceiveNewsWorker with storage, network and use-case dependencies, all taken from the
 * application component. The storage handles (realm provider, person DAO, card data source, memo
 * store) are assigned directly. The HTTP helper and the news-loading use case are assembled here,
 * and the latter wraps a FeedPostStateProvider. Any null dependency stops injection with a
 * NullPointerException, and fields assigned before it stay in place.
 */
package app.injection;

import dagger.android.AndroidInjector;
import usecase.FeedPostStateProvider;
import app.net.JsonFetcher;
import app.callbacks3.NewsListSource;

import java.util.Objects;

import net.dorviria.common.component.worker.ReceiveNewsWorker;

public final class ReceiveNewsWorkerInjector implements AndroidInjector {
  public final AppComponent component;

  public ReceiveNewsWorkerInjector(final AppComponent component) {

    this.component = component;
  }

  @Override
  public void inject(final Object instance) {
    final ReceiveNewsWorker cast = (ReceiveNewsWorker) instance;
    // The realm provider is fetched here and again for the news list source, so each use gets
    // whatever the dependencies return on that call.
    cast.realmManager = Objects.requireNonNull(component.dependencies.getRealmProvider(), "Cannot return null from a non-@Nullable component method");
    cast.personDao = Objects.requireNonNull(component.dependencies.getPersonDao(), "Cannot return null from a non-@Nullable component method");
    cast.cardDao = Objects.requireNonNull(component.dependencies.getCardSqliteDataSource(), "Cannot return null from a non-@Nullable component method");
    // A new JsonFetcher is made on every inject, built from the context, the environment
    // configuration and the API headers.
    cast.httpRequestUtils = new JsonFetcher(
        Objects.requireNonNull(component.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getApiHeaders(), "Cannot return null from a non-@Nullable component method")
    );
    // Checked for presence only; the worker does not keep it.
    Objects.requireNonNull(component.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method");
    cast.memoDao = Objects.requireNonNull(component.dependencies.getMemoStore(), "Cannot return null from a non-@Nullable component method");
    cast.gson = Objects.requireNonNull(component.dependencies.getGson(), "Cannot return null from a non-@Nullable component method");
    // The news source gets the dispatcher, an API provider, the realm provider and a new
    // FeedPostStateProvider. That provider in turn combines the dispatcher, a smart-device API
    // provider, an unread-badge listener and the feed post state repository from the component's
    // supplier.
    cast.loadNewsUseCase = new NewsListSource(
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        AppComponent.createApiProvider(component),
        Objects.requireNonNull(component.dependencies.getRealmProvider(), "Cannot return null from a non-@Nullable component method"),
        new FeedPostStateProvider(
                Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), component.createSmartDeviceApiProvider(), AppComponent.createUnreadBadgeCountsListener(component), component.feedPostStateRepositoryProvider.get())
    );
    // The photo URL use case and the intent resolver are assigned last, so a failure in any
    // earlier step leaves them unset.
    cast.loadPhotoUrlUseCase = component.createLoadPhotoUrlUseCase();
    cast.activityIntentResolver = Objects.requireNonNull(component.dependencies.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
  }
}
