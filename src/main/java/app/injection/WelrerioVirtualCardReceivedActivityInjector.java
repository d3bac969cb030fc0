/*
 * Builds the dependencies of a WelrerioVirtualCardReceivedActivity. The constructor creates a base
 * MutableValue<ExchangeState> provider, then builds a ValueSource provider and a ValueConsumer
 * provider on top of it. inject hands the source to a ReturnedCardButtonStateStore and the
 * consumer to a MeldeTraExchangeUseCase. Before that it builds image binders, a card image loader,
 * and a WelrerioVirtualCardRepository backed by a PersonDetailSyncer. buildCardPresenterDeps
 * creates a new ImageLoader2 per call and is called twice.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import dagger.android.AndroidInjector;
import supply.Supplier;
import app.webview.MutableValue;
import app.webview.ValueSource;
import app.webview.ValueConsumer;
import welrerio.exchange.ExchangeState;
import scope.ScopedProviders;
import listeners.ListenerModule;
import app.injector2.PersonServiceFactory;
import app.provider.ServiceProvider;
import virtualcard.VirtualCardActivityModule;
import returnedcard.ReturnedCardButtonStateStore;
import com.android.volley.RequestQueue;
import app.image.glide.ImageLoader2;
import useroption.BitmapCache;
import useroption.BitmapStream;
import app.factory.UserIconBinder;
import app.view.CardImageLoader;
import app.dispatch5.ScreenStateDispatcher;
import api.client.ApiProvider;
import api.client.PeopleApi;
import app.person4.PersonDetailSyncer;
import app.persons2.PersonPhotoUseCase;
import app.cache.welrerio.WelrerioVirtualCardRepository;
import meldetra.MeldeTraExchangeUseCase;
import app.database.DatabaseProvider;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import app.sqlite.PersonLabelStore;
import net.dorviria.datasource.sqlite.CardDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import callback2.Callback;
import app.environment.EnvironmentConfig;
import app.preferences.AppPreferences;
import checks.NullChecks;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;

/**
 * Injects WelrerioVirtualCardReceivedActivity; one exchange state storage is shared by the button
 * state store and the exchange use case.
 */
public final class WelrerioVirtualCardReceivedActivityInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Activity module passed to all three storage factories and null-checked in inject.
     */
    public final VirtualCardActivityModule module;

    /**
     * Base provider that the other two storage providers are built on.
     */
    public Supplier<MutableValue<ExchangeState>> firstStorageProvider;
    /**
     * ValueSource provider, used only for the ReturnedCardButtonStateStore.
     */
    public Supplier<ValueSource<ExchangeState>> secondStorageProvider;
    /**
     * ValueConsumer provider, used only for the exchange use case.
     */
    public Supplier<ValueConsumer<ExchangeState>> thirdStorageProvider;

    public WelrerioVirtualCardReceivedActivityInjector(AppComponent component, VirtualCardActivityModule module) {
        this.component = component;
        this.module = module;
        // The source and consumer providers both read from the shared mutable storage.
        Supplier storageProvider = this.firstStorageProvider = ScopedProviders.cached(new ListenerModule(module, 4));
        // Built after firstStorageProvider is assigned, because it receives that provider as
        // storageProvider.
        secondStorageProvider = ScopedProviders.cached(new PersonServiceFactory(module, storageProvider, 2));
        // Re-reads the field, which holds the same provider as storageProvider, for the consumer
        // factory.
        Supplier<MutableValue<ExchangeState>> firstStorageProvider = this.firstStorageProvider;
        thirdStorageProvider = ScopedProviders.cached(new ServiceProvider(module, firstStorageProvider, 5));
    }

    /**
     * Returns a new ImageLoader2 on each call, built from nine resourcesProvider values plus
     * createPrefsStore in the same order as the builder in ColleaguesActivityInjector. A null
     * value throws NullPointerException with the component-method message before construction.
     */
    public final ImageLoader2 buildCardPresenterDeps() {
        RequestQueue accountProvider = component.resourcesProvider.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.resourcesProvider.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = component.resourcesProvider.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences preferences = component.createPrefsStore();
        PersonDao personDao = component.resourcesProvider.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.resourcesProvider.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = component.resourcesProvider.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.resourcesProvider.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = component.resourcesProvider.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.resourcesProvider.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(
                accountProvider,
                imageCache,
                context,
                preferences,
                personDao,
                environmentConfig,
                callback,
                apiHeaders,
                networkClient,
                bitmapCache
        );
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any other instance type.
        WelrerioVirtualCardReceivedActivity target = (WelrerioVirtualCardReceivedActivity) instance;

        // Set first, so it is already in place even if a later null check throws.
        target.androidInjector = AppComponent.androidInjector(component);

        VirtualCardActivityModule module = this.module;
        // component.meldeTraModule is only checked for null; the storage comes from
        // secondStorageProvider, and the module check runs after the storage is fetched.
        Objects.requireNonNull(component.meldeTraModule);
        ValueSource<ExchangeState> storage = secondStorageProvider.get();
        Objects.requireNonNull(module);
        // NullChecks.checkNotNullParameter runs on the ValueSource under the name storage before
        // it is wrapped.
        NullChecks.checkNotNullParameter(storage, "storage");
        target.returnedCardButtonStateStore = new ReturnedCardButtonStateStore(storage);
        // The first ImageLoader2 is for the user icon binder; a second, separate one goes into
        // CardImageLoader.
        ImageLoader2 iconImageLoader = buildCardPresenterDeps();
        BitmapStream bitmapStream = component.bitmapStreamProvider.get();
        target.userIconImageBinder = new UserIconBinder(iconImageLoader, bitmapStream);
        Context context = component.resourcesProvider.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 cardImageLoader = buildCardPresenterDeps();
        EnvironmentConfig environmentConfig = component.resourcesProvider.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        // CardImageLoader combines the context, the second ImageLoader2 and environmentConfig,
        // like the card loader in ColleaguesActivityInjector.
        target.cardImageLoader = new CardImageLoader(context, cardImageLoader, environmentConfig);
        target.actionLogger = AppComponent.provideActionLogger(component);
        // Same module as above, kept for the null check made after the use case is built.
        VirtualCardActivityModule useCaseModule = this.module;
        // This dispatcher drives the exchange use case; a second one, fetched below, goes to
        // PersonDetailSyncer.
        ScreenStateDispatcher dispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider cardApiProvider = AppComponent.provideCardApiProvider(component);
        ScreenStateDispatcher syncDispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(syncDispatcher, "Cannot return null from a non-@Nullable component method");
        // The syncer's other inputs are the people API provider, database provider, card data
        // source, person DAO, memo store, label store, ZalmeVo DAO and a person photo use case;
        // every resourcesProvider value among them is null-checked.
        ApiProvider<PeopleApi> peopleApiProvider = component.createPeopleApiProvider();
        DatabaseProvider databaseProvider = component.resourcesProvider.databaseProvider();
        Objects.requireNonNull(databaseProvider, "Cannot return null from a non-@Nullable component method");
        CardDataSource cardDataSource = component.resourcesProvider.cardSqliteDataSource();
        Objects.requireNonNull(cardDataSource, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = component.resourcesProvider.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        MemoStore memoStore = component.resourcesProvider.memoStore();
        Objects.requireNonNull(memoStore, "Cannot return null from a non-@Nullable component method");
        PersonLabelStore personLabelStore = component.resourcesProvider.personLabelStore();
        Objects.requireNonNull(personLabelStore, "Cannot return null from a non-@Nullable component method");
        ZalmeVoDao zalmeVoDao = component.resourcesProvider.zalmeVoDao();
        Objects.requireNonNull(zalmeVoDao, "Cannot return null from a non-@Nullable component method");
        // createPersonPhotoUseCase is a component method and, unlike the resourcesProvider values,
        // gets no null check here.
        PersonPhotoUseCase personPhotoUseCase = component.createPersonPhotoUseCase();
        PersonDetailSyncer personDetailSyncer = new PersonDetailSyncer(
                syncDispatcher,
                peopleApiProvider,
                databaseProvider,
                cardDataSource,
                personDao,
                memoStore,
                personLabelStore,
                zalmeVoDao,
                personPhotoUseCase
        );
        // The context is fetched again for the repository, which also takes the card API provider
        // and the syncer.
        Context repositoryContext = component.resourcesProvider.getContext();
        Objects.requireNonNull(repositoryContext, "Cannot return null from a non-@Nullable component method");
        WelrerioVirtualCardRepository repository = new WelrerioVirtualCardRepository(cardApiProvider, personDetailSyncer, repositoryContext);
        // The consumer comes from thirdStorageProvider, which is built on the same base provider
        // as the button store's source.
        ValueConsumer<ExchangeState> exchangeStore = thirdStorageProvider.get();
        MeldeTraExchangeUseCase useCase = new MeldeTraExchangeUseCase(dispatcher, repository, exchangeStore);
        // The module null check runs after the use case exists, so a null module leaves
        // returnWelrerioVirtualCardUseCase unset.
        Objects.requireNonNull(useCaseModule);
        target.returnWelrerioVirtualCardUseCase = useCase;
    }
}
