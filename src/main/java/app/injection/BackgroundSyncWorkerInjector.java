/*
 * Fills a BackgroundSyncWorker's backgroundSync field with an EventSyncer assembled from the
 * AppComponent's core component, the component's own accessors and a few helpers built on the
 * spot. The constructor builds one ProviderFactory and keeps it, so every inject call on this
 * instance shares it. Everything else, including the ImageLoader2 instances from
 * createSyncUseCase, is built fresh per call. Each core-component lookup goes through
 * Objects.requireNonNull, so a null from any of them stops injection with a NullPointerException
 * carrying the shown message.
 */
package app.injection;

import java.util.Objects;

import appreset.EventSyncer;
import app.image.glide.ImageLoader2;
import app.net.JsonFetcher;
import app.net.ProviderFactory;
import app.person4.PersonDetailSyncer;
import app.person4.PersonHistoryLoader;
import app.person6.PersonTransactionWriter;
import app.view.CardImagePreloader;
import app.post.item2.ImageLoaderHolder;
import net.dorviria.common.component.worker.BackgroundSyncWorker;

public final class BackgroundSyncWorkerInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    /**
     * Created once in the constructor; it is public and not final, so assigning a new value here
     * changes what later inject calls pass to EventSyncer.
     */
    public ProviderFactory syncUseCaseFactory;

    public BackgroundSyncWorkerInjector(final AppComponent appComponent) {
        this.component = appComponent;
        // Built here rather than per inject call, so the same ProviderFactory, made from the
        // component's contextProvider, secondProvider and thirdProvider, reaches every EventSyncer
        // this injector makes.
        this.syncUseCaseFactory = ProviderFactory.createApiClient(appComponent.contextProvider, appComponent.secondProvider, appComponent.thirdProvider);
    }

    /**
     * Builds a new ImageLoader2 from ten dependencies: nine are core-component lookups checked for
     * null, and the prefs store comes from component.createPrefsStore, which is passed without a
     * check. Each call returns a separate instance.
     */
    public ImageLoader2 createSyncUseCase() {
        return new ImageLoader2(Objects.requireNonNull(component.coreComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.imageCache(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                component.createPrefsStore(), Objects.requireNonNull(component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.callback(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(Object obj) {
        // The cast throws ClassCastException if the object is not a BackgroundSyncWorker, so only
        // that type may be passed in.
        BackgroundSyncWorker worker = (BackgroundSyncWorker) obj;
        // EventSyncer takes its arguments by position, so if two neighbouring parameters share a
        // type, swapping them still compiles and wires the wrong dependency. createSyncUseCase
        // runs twice here, once directly and once inside CardImagePreloader, giving two distinct
        // ImageLoader2 objects. personPhotoUseCase and peopleApiProvider are also each requested
        // twice, once for PersonDetailSyncer and once later in the list. JsonFetcher,
        // PersonDetailSyncer and PersonHistoryLoader with its inner PersonTransactionWriter are
        // new for each worker.
        worker.backgroundSync = new EventSyncer(Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.memoStore(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method"), new JsonFetcher(Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method")), createSyncUseCase(), Objects.requireNonNull(component.coreComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"), new PersonDetailSyncer(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                component.peopleApiProvider(), Objects.requireNonNull(component.coreComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.memoStore(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.personLabelStore(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.zalmeVoDao(), "Cannot return null from a non-@Nullable component method"), component.personPhotoUseCase()),
                Objects.requireNonNull(component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"), syncUseCaseFactory, AppComponent.actionLogger(component), component.createWorkerFactory(),
                Objects.requireNonNull(component.coreComponent.keyPackageSource(), "Cannot return null from a non-@Nullable component method"), new CardImagePreloader(createSyncUseCase()), new ImageLoaderHolder(component.createImageLoader()),
                component.companyFollowersLoader(), AppComponent.cardStoreHolder(component),
                component.exchangeCodeUseCase(), component.personPhotoUseCase(), component.loadEightCardsUseCase(),
                component.createSessionWrapper(), new PersonHistoryLoader(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                component.peopleApiProvider(), new PersonTransactionWriter(Objects.requireNonNull(component.coreComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.memoStore(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.zalmeVoDao(), "Cannot return null from a non-@Nullable component method"))));
    }

}
