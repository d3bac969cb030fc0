/*
 * Builds a dependency graph on top of an AppComponent2 parent and uses it to supply network
 * clients, repositories, profile, sync, logging and feed-with-ads objects. The constructor wires
 * the graph in one pass. Each nested provider class reads one object from the parent and rejects
 * null, and each later factory takes fields assigned above it, so the assignment order follows the
 * dependencies. The create methods mostly skip the stored factories: they read the parent and call
 * static provide helpers at call time. Three of them construct a new object on every call.
 */
package app.wiring;

import ads.DispatchConfig;
import ads.ThemeConfig;

import android.content.Context;
import android.content.SharedPreferences;

import api.client.ApiProvider;
import api.client.PostApi;

import app.di.AppComponent2;

import auth.AuthHeaderFactory;

import background.BackgroundServiceFactory;
import background.BackgroundTaskBuilder;

import binding.BindingFactory;

import useroption.BitmapCache;

import com.android.volley.toolbox.ImageLoader;

import combine.CombinedFactory;

import app.deeplink.NetworkClient;
import common.ProfileState;
import common.ProfileStateFactory;
import common.ProfileStoreFactory;

import app.sqlite.DatabaseHolder;

import injection.ClientConfigFactory;

import app.dispatch5.ScreenStateDispatcher;

import app.environment.EnvironmentConfig;

import app.factory.ConverterFactory;

import app.feed.ads.AdRepository;
import feed.AdRepositoryFactory;
import app.feed.ads.FeedItemList;
import app.feed.ads.FeedItemsWithAds;

import app.net.ApiHeaders;
import app.net.InterceptingClient;

import http.HttpClientFactory;
import app.di.label.StoreProvider;

import app.image.glide.ImageLoader2;

import java.util.Objects;

import com.android.volley.RequestQueue;

import logger.ActionLogger;

import logging.LoggerModuleFactory;

import mapping.MappingFactory;

import memo.MemoFactory;

import net.dorviria.datasource.sqlite.AccountSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.store.profile.MyProfile;
import net.dorviria.net.account.EightNewAccountManager;

import network.ApiFactory;
import network.NetworkModule;
import network.PostApiFactory;
import network.RequestBuilderFactory;

import notification.NotificationHelper;

import app.person2.IntegerSource;

import app.preferences.AppPreferences;

import profile.MyProfileFactory;
import profile.ProfileDataFactory;

import provision.ProvisionFactory;

import queue.RequestQueueFactory;

import repository.RepositoryFactory;

import request.RequestQueueHolder;

import callback2.Callback;

import settings.SettingsFactory;

import store.LocalStore;

import sync.SyncService;
import sync.SyncServiceFactory;

import transaction.TransactionRunner;

import upload.AttachmentUploader;
import upload.UploadOptions;

import uploader.AttachmentUploaderImpl;
import uploader.UploaderModuleFactory;

/**
 * Every field is public and non-final except the parent and four module references, so code
 * outside this class can replace any link in the graph after construction.
 */
public final class AppComponent implements AppComponentContract {
    /**
     * Parent whose getters feed both the nested providers and the create methods; it is read again
     * on each call rather than copied.
     */
    public final AppComponent2 appComponent;
    public final NetworkModule networkModule;
    public final sd.j_2 adsModule;
    /**
     * Kept so createAttachmentUploader can hand each new uploader to
     * UploaderModuleFactory.provide.
     */
    public final sd.j_2 uploaderModule;
    /**
     * Kept so createAttachmentUploader can hand each new ActionLogger to
     * LoggerModuleFactory.provide.
     */
    public final sd.j_2 loggerModule;
    public ContextProvider contextProvider;
    public UserDataProvider userDataProvider;
    public AuthProvider authProvider;
    public SessionProvider sessionProvider;
    public HttpClientFactory httpClientFactory;
    public supply.Supplier<RequestQueueHolder> requestQueueProvider;
    public AccountManagerProvider accountManagerProvider;
    public AuthHeaderFactory authHeaderFactory;
    /**
     * Read in two places: the constructor passes the supplier itself to RequestBuilderFactory, and
     * createMessageBus calls get() on it for each new PostApi.
     */
    public supply.Supplier<InterceptingClient> interceptingClientProvider;
    public RequestBuilderFactory requestBuilderFactory;
    public ProfileSettingsProvider profileSettingsProvider;
    public ClientConfigFactory clientConfigFactory;
    public PostApiFactory postApiFactory;
    public CombinedFactory apiCombinedFactory;
    public ApiFactory apiFactory;
    public DatabaseProvider databaseProvider;
    public RepositoryFactory repositoryFactory;
    public PreferencesProvider preferencesProvider;
    public supply.Supplier<LocalStore> localStoreProvider;
    public ServiceProvider serviceProvider;
    public BindingFactory bindingFactory;
    public supply.Supplier<SyncService> syncServiceProvider;
    public SqliteHelperProvider sqliteHelperProvider;
    public TrackerProvider trackerProvider;
    public SettingsFactory settingsFactory;
    public ProfileStoreFactory profileStoreFactory;
    public ProfileDataFactory profileDataFactory;
    /**
     * A second RepositoryFactory, built by the static create from profile inputs; it is separate
     * from repositoryFactory, which is built with new from the API factories.
     */
    public RepositoryFactory profileRepositoryFactory;
    public supply.Supplier<MyProfile> myProfileProvider;
    public supply.Supplier<ProfileState> profileStateProvider;
    public BackgroundServiceFactory backgroundServiceFactory;
    public LoggerModuleFactory loggerModuleFactory;
    public MemoFactory memoFactory;
    public ProvisionFactory provisionFactory;
    /**
     * Same class as apiCombinedFactory but with different inputs and a different trailing int; it
     * feeds the feed-with-ads chain, not the API chain.
     */
    public CombinedFactory memoCombinedFactory;
    public supply.Supplier<AdRepository> adRepositoryProvider;
    public ThemeConfig themeConfig;
    public supply.Supplier<FeedItemList> feedItemListProvider;
    public DispatchConfig dispatchConfig;
    public supply.Supplier<FeedItemsWithAds> feedItemsWithAdsProvider;
    public supply.Supplier<IntegerSource> integerSourceProvider;

    /**
     * myProfileModule, profileDataModule and storeModule are used only while wiring and are not
     * stored. Each assignment below reads only fields set above it, so moving a line earlier than
     * one of its inputs would hand that factory a null field.
     */
    public AppComponent(sd.j_2 myProfileModule, NetworkModule networkModule, sd.j_2 profileDataModule, sd.j_2 storeModule, sd.j_2 uploaderModule, sd.j_2 loggerModule, sd.j_2 adsModule, AppComponent2 appComponent) {
        this.appComponent = appComponent;
        this.networkModule = networkModule;
        this.adsModule = adsModule;
        this.uploaderModule = uploaderModule;
        this.loggerModule = loggerModule;
        // The parent-backed providers come first because httpClientFactory, on the next step,
        // already needs authProvider and sessionProvider.
        this.contextProvider = new ContextProvider(appComponent);
        this.userDataProvider = new UserDataProvider(appComponent);
        this.authProvider = new AuthProvider(appComponent);
        this.sessionProvider = new SessionProvider(appComponent);
        this.httpClientFactory = new HttpClientFactory(networkModule, this.authProvider, this.sessionProvider, 3);
        // Providers wrapped with ob.a_2.b are passed as supply.Supplier fields; the rest are handed to
        // factories as plain objects and queried each time.
        this.requestQueueProvider = ob.a_2.b(RequestQueueFactory.create(networkModule));
        this.accountManagerProvider = new AccountManagerProvider(appComponent);
        // Combines session headers, the account manager and the environment config; it is joined
        // with the request queue on the next line to form the intercepting client.
        this.authHeaderFactory = new AuthHeaderFactory(networkModule, this.sessionProvider, this.accountManagerProvider, this.authProvider);
        // The static ProvisionFactory.create used here has different inputs from the
        // ProvisionFactory built with new further down, so the two are unrelated links in the
        // graph.
        this.interceptingClientProvider = ob.a_2.b(ProvisionFactory.create(this.requestQueueProvider, this.authHeaderFactory));
        // Joins the HTTP client factory and the intercepting client; both postApiFactory and
        // apiFactory are built on it, so it must precede them.
        this.requestBuilderFactory = new RequestBuilderFactory(networkModule, this.httpClientFactory, this.interceptingClientProvider);
        this.profileSettingsProvider = new ProfileSettingsProvider(appComponent);
        // The client configuration draws on the Context and on the parent's NetworkClient, which
        // profileSettingsProvider returns.
        this.clientConfigFactory = new ClientConfigFactory(networkModule, this.contextProvider, this.profileSettingsProvider, 4);
        this.postApiFactory = new PostApiFactory(networkModule, this.requestBuilderFactory, this.clientConfigFactory);
        this.apiCombinedFactory = new CombinedFactory(this.postApiFactory, this.userDataProvider, 0);
        // Receives the same three inputs as postApiFactory, so the two API factories share one
        // request builder and one client config.
        this.apiFactory = new ApiFactory(networkModule, this.requestBuilderFactory, this.clientConfigFactory);
        this.databaseProvider = new DatabaseProvider(appComponent);
        // Pairs both API factories with the card data source; syncServiceProvider depends on the
        // result.
        this.repositoryFactory = new RepositoryFactory(this.postApiFactory, this.apiFactory, this.databaseProvider, 2);
        this.preferencesProvider = new PreferencesProvider(appComponent);
        this.localStoreProvider = ob.a_2.b(new MappingFactory(this.userDataProvider, this.preferencesProvider, 2));
        this.serviceProvider = new ServiceProvider(appComponent);
        this.bindingFactory = new BindingFactory(this.contextProvider, this.serviceProvider, 3);
        // Depends on six earlier fields: context, notification helper, combined API factory,
        // repository factory, local store and binding factory. It therefore sits after all of
        // them.
        this.syncServiceProvider = ob.a_2.b(new SyncServiceFactory(this.contextProvider, this.userDataProvider, this.apiCombinedFactory, this.repositoryFactory, this.localStoreProvider, this.bindingFactory, 0));
        this.sqliteHelperProvider = new SqliteHelperProvider(appComponent);
        this.trackerProvider = new TrackerProvider(appComponent);
        // Start of the profile chain: settings from SharedPreferences and the sync manager, then
        // profile store, profile data, repository, and finally the MyProfile supplier. Each step
        // consumes the one before it.
        this.settingsFactory = SettingsFactory.create(this.preferencesProvider, this.trackerProvider);
        this.profileStoreFactory = ProfileStoreFactory.create(this.settingsFactory);
        this.profileDataFactory = ProfileDataFactory.create(profileDataModule, this.profileStoreFactory);
        this.profileRepositoryFactory = RepositoryFactory.create(this.sqliteHelperProvider, this.profileDataFactory, this.userDataProvider);
        this.myProfileProvider = ob.a_2.b(MyProfileFactory.create(myProfileModule, this.profileRepositoryFactory, this.databaseProvider));
        // Has no inputs; it wraps a shared factory instance. createAttachmentUploader reads it for
        // each ActionLogger it builds.
        this.profileStateProvider = ob.a_2.b(ProfileStateFactory.InstanceHolder.INSTANCE);
        // Start of the logging chain: background service, then logger module factory, memo
        // factory, provision factory and memo combined factory. The result is used only by the
        // feed-with-ads step.
        this.backgroundServiceFactory = BackgroundServiceFactory.create(this.databaseProvider, this.settingsFactory, this.profileStateProvider);
        this.loggerModuleFactory = LoggerModuleFactory.create(loggerModule, this.backgroundServiceFactory);
        this.memoFactory = new MemoFactory(this.loggerModuleFactory, 4);
        this.provisionFactory = new ProvisionFactory(this.contextProvider, this.memoFactory, 15);
        this.memoCombinedFactory = new CombinedFactory(this.userDataProvider, this.provisionFactory, 5);
        // Start of the ads chain: ad repository, then theme config, feed item list, dispatch
        // config and, finally, feed items with ads. That last step joins the chain with
        // memoCombinedFactory.
        this.adRepositoryProvider = ob.a_2.b(AdRepositoryFactory.InstanceHolder.INSTANCE);
        this.themeConfig = ThemeConfig.create(adsModule, this.adRepositoryProvider);
        this.feedItemListProvider = ob.a_2.b(new ConverterFactory(this.themeConfig, 12));
        this.dispatchConfig = new DispatchConfig(adsModule, this.feedItemListProvider, 0);
        this.feedItemsWithAdsProvider = ob.a_2.b(new BindingFactory(this.memoCombinedFactory, this.dispatchConfig, 13));
        // Built from storeModule, the account data source and the card data source; nothing else
        // in this class reads it.
        this.integerSourceProvider = ob.a_2.b(new StoreProvider(storeModule, this.sqliteHelperProvider, this.databaseProvider, 3));
    }

    /**
     * Assembles a new ActionLogger, BackgroundTaskBuilder and AttachmentUploaderImpl on every
     * call, with a new AppPreferences from createUserPreferences. Each parent getter is
     * null-checked right after it is read. A null therefore throws NullPointerException with the
     * shown message before any object is constructed from it.
     */
    public final AttachmentUploader createAttachmentUploader() {
        Context context = this.appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        PersonDao cardDataSource = this.appComponent.getSqliteCardDataSource();
        Objects.requireNonNull(cardDataSource, "Cannot return null from a non-@Nullable component method");
        AppPreferences userPreferences = createUserPreferences();
        ProfileState profileState = this.profileStateProvider.get();
        ActionLogger actionLogger = new ActionLogger(cardDataSource, userPreferences, profileState);
        // The return value of provide is ignored. The same actionLogger instance goes into the
        // uploader below.
        LoggerModuleFactory.provide(this.loggerModule, actionLogger);
        ScreenStateDispatcher rxScheduler = this.appComponent.getRxScheduler();
        Objects.requireNonNull(rxScheduler, "Cannot return null from a non-@Nullable component method");
        // The Context is read from the parent a second time for the task builder instead of
        // reusing the first read. The card data source is likewise read again below for the
        // uploader.
        Context taskContext = this.appComponent.getContext();
        Objects.requireNonNull(taskContext, "Cannot return null from a non-@Nullable component method");
        DatabaseHolder buildConfig = this.appComponent.getBuildConfig();
        Objects.requireNonNull(buildConfig, "Cannot return null from a non-@Nullable component method");
        BackgroundTaskBuilder taskBuilder = new BackgroundTaskBuilder(rxScheduler, taskContext, buildConfig);
        PersonDao uploadDataSource = this.appComponent.getSqliteCardDataSource();
        Objects.requireNonNull(uploadDataSource, "Cannot return null from a non-@Nullable component method");
        UploadOptions uploadOptions = new UploadOptions();
        AttachmentUploaderImpl uploader = new AttachmentUploaderImpl(context, actionLogger, taskBuilder, uploadDataSource, uploadOptions);
        // The uploader itself is returned, not the result of provide.
        UploaderModuleFactory.provide(this.uploaderModule, uploader);
        return uploader;
    }

    /**
     * Builds a PostApi provider from objects read at call time. It mirrors the constructor's HTTP
     * client, request builder, client config and PostApi chain, but passes concrete values to the
     * static provide helpers instead of factories.
     */
    public final ApiProvider<PostApi> createMessageBus() {
        EnvironmentConfig localizer = this.appComponent.getLocalizer();
        Objects.requireNonNull(localizer, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.getTaskQueue();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        // The HTTP client is built from the same EnvironmentConfig and ApiHeaders that
        // authProvider and sessionProvider return. The intercepting client is taken from the
        // stored supplier, so it follows whatever that supplier yields.
        s00.w_2.b_2 requestBuilder = RequestBuilderFactory.provide(this.networkModule, HttpClientFactory.provide(this.networkModule, localizer, apiHeaders), this.interceptingClientProvider.get());
        Context context = this.appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        NetworkClient httpClient = this.appComponent.getHttpClient();
        Objects.requireNonNull(httpClient, "Cannot return null from a non-@Nullable component method");
        return PostApiFactory.provide(this.networkModule, requestBuilder, ClientConfigFactory.provide(this.networkModule, context, httpClient));
    }

    /**
     * Collects ten constructor arguments in the order ImageLoader2 takes them. Nine come from the
     * parent, each null-checked, and one is a new AppPreferences. A new ImageLoader2 is returned
     * on each call.
     */
    public final ImageLoader2 createImageCacheManager() {
        RequestQueue localDataSource = this.appComponent.getLocalDataSource();
        Objects.requireNonNull(localDataSource, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.appComponent.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences userPreferences = createUserPreferences();
        PersonDao cardDataSource = this.appComponent.getSqliteCardDataSource();
        Objects.requireNonNull(cardDataSource, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig localizer = this.appComponent.getLocalizer();
        Objects.requireNonNull(localizer, "Cannot return null from a non-@Nullable component method");
        Callback sessionStore = this.appComponent.getSessionStore();
        Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.getTaskQueue();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient httpClient = this.appComponent.getHttpClient();
        Objects.requireNonNull(httpClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache cacheStore = this.appComponent.getCacheStore();
        Objects.requireNonNull(cacheStore, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(localDataSource, imageCache, context, userPreferences, cardDataSource, localizer, sessionStore, apiHeaders, httpClient, cacheStore);
    }

    /**
     * Returns a new AppPreferences on each call, so the uploader and the image loader built by the
     * methods above never share one instance.
     */
    public final AppPreferences createUserPreferences() {
        // static read only; the value is not used
        Object properties = AppPreferences.properties;
        SharedPreferences sharedPreferences = this.appComponent.getSharedPreferences();
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
        i7.i_2 syncManager = this.appComponent.getSyncManager();
        Objects.requireNonNull(syncManager, "Cannot return null from a non-@Nullable component method");
        return new AppPreferences(sharedPreferences, syncManager);
    }

    /**
     * Gives the parent's sync manager to settingsFactory. This and every provider below use a raw
     * Supplier, so get() returns Object and calls the parent again on every invocation.
     */
    public static final class TrackerProvider implements supply.Supplier {
        public final AppComponent2 component;

        public TrackerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            i7.i_2 syncManager = this.component.getSyncManager();
            Objects.requireNonNull(syncManager, "Cannot return null from a non-@Nullable component method");
            return syncManager;
        }
    }

    /**
     * Supplies the account data source to profileRepositoryFactory and integerSourceProvider.
     */
    public static final class SqliteHelperProvider implements supply.Supplier {
        public final AppComponent2 component;

        public SqliteHelperProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AccountSqliteDataSource accountDataSource = this.component.getSqliteAccountDataSource();
            Objects.requireNonNull(accountDataSource, "Cannot return null from a non-@Nullable component method");
            return accountDataSource;
        }
    }

    /**
     * Supplies the TransactionRunner to bindingFactory.
     */
    public static final class ServiceProvider implements supply.Supplier {
        public final AppComponent2 component;

        public ServiceProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TransactionRunner transactionRunner = this.component.getTransactionRunner();
            Objects.requireNonNull(transactionRunner, "Cannot return null from a non-@Nullable component method");
            return transactionRunner;
        }
    }

    /**
     * Supplies SharedPreferences to the local store mapping and to settingsFactory.
     */
    public static final class PreferencesProvider implements supply.Supplier {
        public final AppComponent2 component;

        public PreferencesProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SharedPreferences sharedPreferences = this.component.getSharedPreferences();
            Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
            return sharedPreferences;
        }
    }

    /**
     * Supplies the card data source to repositoryFactory, the MyProfile supplier,
     * backgroundServiceFactory and integerSourceProvider.
     */
    public static final class DatabaseProvider implements supply.Supplier {
        public final AppComponent2 component;

        public DatabaseProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PersonDao cardDataSource = this.component.getSqliteCardDataSource();
            Objects.requireNonNull(cardDataSource, "Cannot return null from a non-@Nullable component method");
            return cardDataSource;
        }
    }

    /**
     * Supplies the parent's NetworkClient to clientConfigFactory.
     */
    public static final class ProfileSettingsProvider implements supply.Supplier {
        public final AppComponent2 component;

        public ProfileSettingsProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            NetworkClient httpClient = this.component.getHttpClient();
            Objects.requireNonNull(httpClient, "Cannot return null from a non-@Nullable component method");
            return httpClient;
        }
    }

    /**
     * Supplies the account manager to authHeaderFactory.
     */
    public static final class AccountManagerProvider implements supply.Supplier {
        public final AppComponent2 component;

        public AccountManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            EightNewAccountManager manager = this.component.getAccountManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    /**
     * Supplies ApiHeaders to httpClientFactory and authHeaderFactory.
     */
    public static final class SessionProvider implements supply.Supplier {
        public final AppComponent2 component;

        public SessionProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ApiHeaders apiHeaders = this.component.getTaskQueue();
            Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
            return apiHeaders;
        }
    }

    /**
     * Supplies EnvironmentConfig to httpClientFactory and authHeaderFactory.
     */
    public static final class AuthProvider implements supply.Supplier {
        public final AppComponent2 component;

        public AuthProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            EnvironmentConfig localizer = this.component.getLocalizer();
            Objects.requireNonNull(localizer, "Cannot return null from a non-@Nullable component method");
            return localizer;
        }
    }

    /**
     * Supplies the NotificationHelper to both combined factories, the local store, the sync
     * service and the profile repository.
     */
    public static final class UserDataProvider implements supply.Supplier {
        public final AppComponent2 component;

        public UserDataProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            NotificationHelper notificationHelper = this.component.getNotificationHelper();
            Objects.requireNonNull(notificationHelper, "Cannot return null from a non-@Nullable component method");
            return notificationHelper;
        }
    }

    /**
     * Supplies the Context to clientConfigFactory, bindingFactory, the sync service and
     * provisionFactory.
     */
    public static final class ContextProvider implements supply.Supplier {
        public final AppComponent2 component;

        public ContextProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}
