/*
 * Wires the app's dependency graph. The constructor creates suppliers in dependency order, most
 * wrapped in DoubleCheck.provider so one object serves the graph, and its lambdas run only when
 * get() is first called. Context comes from storeHolder, and the single database helper from
 * retrofitProvider feeds every SQLite store. The RequestDelayer feeds the lifecycle subscriber and
 * the dispatchers. Most getters return a supplier's value, while getNavigator,
 * getPersonIdRawValueRepository, getActionLogger and the use-case getter build new objects per
 * call from shared parts. Field initializers capture this, so their suppliers must not run before
 * the constructor finishes.
 */
package app.di;

import android.content.Context;

import scope.ActivityScopeModule;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import app.view.ReleaseFeatureGate;
import app.view.ReleaseFeatureGateImpl;

import io.realm.Realm;

import app.webview.RequestDelayer;
import webview.RequestDelayerProvider;

import net.dorviria.net.account.EightNewAccountManager;

import app.core.modules.ComponentModule;
import kotlin.jvm.internal.Intrinsics;

import app.di.providers.ActivityStoreModule;

import app.preferences.AppPreferences;

import app.model5.RealmProvider;

import app.dispatch5.ScreenStateDispatcher;

import app.sqlite.ZalmeVoDao;
import app.sqlite.LabelDao;
import app.sqlite.PersonLabelStore;
import app.sqlite.MemoStore;
import app.sqlite.FullTextSearch;
import app.sqlite.PhotoDataStore;
import app.sqlite.RecentAccessStore;

import app.database.DatabaseProvider;

public final class AppComponent implements AppComponent2 {
    /**
     * The AppDependencies source read directly for context, intent resolvers, settings and the
     * feature factory; many providers below only null-check it.
     */
    public final AppDependencies module;
    public final AirshipUtilHolder appModule;
    public final ComponentModule contextModule;
    /**
     * Despite its name, this supplies the RequestDelayer. It is shared by the lifecycle
     * subscriber, the screen-state dispatcher and, through getJsonParser, the use-case dispatcher.
     */
    public supply.Supplier<RequestDelayer> realmProvider;
    public supply.Supplier<app.webview.ErrorToastNotifier> errorToastNotifierProvider;
    public supply.Supplier<ui.ActivityLifecycleSubscriber> analyticsSupplier;
    public supply.Supplier<ScreenStateDispatcher> screenStateDispatcherProvider;
    /**
     * A ProviderSwitch with id 0, so get() returns the dependencies' Context. The constructor
     * copies it into holder locals and casts their results to Context, which relies on that id.
     */
    public ProviderSwitch storeHolder;
    public supply.Supplier<android.content.SharedPreferences> sharedPreferencesProvider;
    public supply.Supplier<app.image.glide.BitmapCache> bitmapCacheProvider;
    public supply.Supplier<callback2.Callback> httpClientProvider;
    /**
     * Unlike most fields, this is a plain lambda with no DoubleCheck, so every get() builds a new
     * Gson. storeFactory is plain as well and builds a new AppPreferences per get().
     */
    public supply.Supplier<com.google.gson.Gson> requestQueueHolder;
    public supply.Supplier<AppPreferences> storeFactory;
    public supply.Supplier<notifications.PremiumStatusSource> storeProvider;
    public supply.Supplier<useroption.BitmapCache> searchProvider;
    public app.eventparticipant.ModuleFactoryProvider networkModule;
    /**
     * Holds the one database helper, plain or encrypted, chosen by provideDatabaseHelper on first
     * get(). Every SQLite store supplier below is built over it.
     */
    public supply.Supplier<DatabaseProvider> retrofitProvider;
    public supply.Supplier<net.dorviria.datasource.sqlite.CardSqliteDataSource> databaseProvider;
    public ProviderSwitchAlt serviceModule;
    public supply.Supplier<app.cards3.CardUpdateSyncObserver> dataSourceProvider;
    public supply.Supplier<app.environment.EnvironmentConfigProvider> contactProvider;
    public supply.Supplier<app.environment.EnvironmentConfig> contactStoreProvider;
    public supply.Supplier<app.net.ApiHeaders> userProvider;
    public supply.Supplier<EightNewAccountManager> accountManagerProvider;
    public supply.Supplier<DiskBasedCache> diskCacheProvider;
    public supply.Supplier<com.android.volley.RequestQueue> loaderProvider;
    public supply.Supplier<RealmProvider> apiProvider;
    public supply.Supplier<net.dorviria.datasource.sqlite.PersonDao> sqliteProvider;
    public supply.Supplier<LabelDao> cardProvider;
    public supply.Supplier<PersonLabelStore> messageProvider;
    public supply.Supplier<MemoStore> eventProvider;
    public supply.Supplier<ZalmeVoDao> noticeProvider;
    public supply.Supplier<PhotoDataStore> taskProvider;
    public supply.Supplier<app.sqlite.DatabaseHolder> tagProvider;
    public supply.Supplier<app.sqlite.PersonDaoHolder> sessionStoreProvider;
    public supply.Supplier<FullTextSearch> companyProvider;
    public supply.Supplier<RecentAccessStore> profileProvider;
    public supply.Supplier<app.deeplink.NetworkClient> imageProvider;
    public supply.Supplier<app.session.SessionStore> analyticsProvider;
    public supply.Supplier<app.ui.exchange.OnlineCytaTiaStatusHolder> featureProvider;
    public supply.Supplier<welrerio.exchange.ExchangeView> sharingProvider;
    public supply.Supplier<home.card.HomeTabHolder> networkStatusProvider;
    public supply.Supplier<career.education.EducationalRecordEditor> localeProvider;
    public supply.Supplier<career.education.EducationalRecordEditor> educationalRecordEditorProvider;
    public supply.Supplier<app.profile.birthdate.BirthDateSaveState> scheduleProvider;
    public supply.Supplier<display.DefaultDisplayState> reminderProvider;
    public supply.Supplier<counter.OneCounter> exportProvider;
    // One lifecycle log for the whole graph: MyPersonIdRawValue adds its lines to the error it
    // raises when no own person id is known.
    public final supply.Supplier<app.deeplink.LifeCycleLogger> lifeCycleLoggerProvider = inject.DoubleCheck.provider(app.deeplink.LifeCycleLogger::new);

    /**
     * Each field must be assigned before a later line copies it into a local for a lambda or
     * factory, or the copy would hold null. Only suppliers are created here; nothing they produce
     * is built until a get() call.
     */
    public AppComponent(AppDependencies appDependencies, ActivityScopeModule activityScopeModule, ComponentModule contextModule, ComponentModule providerModule, ComponentModule storeModule, AirshipUtilHolder airshipUtilHolder) {
        module = appDependencies;
        appModule = airshipUtilHolder;
        this.contextModule = contextModule;
        this.realmProvider = inject.DoubleCheck.provider(RequestDelayerProvider.Holder.INSTANCE);
        supply.Supplier errorToastNotifier = errorToastNotifierProvider = inject.DoubleCheck.provider(webview.ErrorToastNotifierProvider.Holder.INSTANCE);
        // The lambda captures this local, the supplier as it is at this point, instead of reading
        // the field again later.
        supply.Supplier<RequestDelayer> delayerSupplier = this.realmProvider;
        analyticsSupplier = inject.DoubleCheck.provider(() -> {
            RequestDelayer requestDelayer = delayerSupplier.get();
            app.webview.ErrorToastNotifier errorToastNotifierValue = (app.webview.ErrorToastNotifier) errorToastNotifier.get();
            return new ui.ActivityLifecycleSubscriber(requestDelayer, errorToastNotifierValue);
        });
        supply.Supplier<RequestDelayer> delayerSupplier1 = this.realmProvider;
        screenStateDispatcherProvider = inject.DoubleCheck.provider(new app.factory.ConverterFactory(delayerSupplier1, 3));
        ProviderSwitch providerSwitch = this.storeHolder = new ProviderSwitch(appDependencies, 0);
        sharedPreferencesProvider = inject.DoubleCheck.provider(() -> {
            // providerSwitch is storeHolder (id 0), so this cast yields the app Context.
            Context context = (Context) providerSwitch.get();
            java.util.Objects.requireNonNull(appDependencies);
            Intrinsics.checkNotNullParameter(context, "context");
            // Returns the app's shared preferences file ("EightST") for this context.
            return AppPreferences.Companion.providePreferences(context);
        });
        bitmapCacheProvider = inject.DoubleCheck.provider(() -> {
            java.util.Objects.requireNonNull(appDependencies);
            return new app.image.glide.BitmapCache();
        });
        supply.Supplier<app.webview.ErrorToastNotifier> errorToastNotifierSupplier = errorToastNotifierProvider;
        httpClientProvider = inject.DoubleCheck.provider(() -> {
            // The callback handed out by getSessionStore is this same ErrorToastNotifier object
            // from errorToastNotifierProvider, checked to be non-null.
            app.webview.ErrorToastNotifier store = errorToastNotifierSupplier.get();
            java.util.Objects.requireNonNull(appDependencies);
            Intrinsics.checkNotNullParameter(store, "apiRequestStateStore");
            return store;
        });
        supply.Supplier<com.google.gson.Gson> sessionAndMention = this.requestQueueHolder = () -> buildMentionRegistry(appDependencies);
        // Each AppPreferences built here wraps the shared SharedPreferences and a new Gson from
        // requestQueueHolder.
        supply.Supplier<AppPreferences> providerFactory = this.storeFactory = () -> new AppPreferences(sharedPreferencesProvider.get(), sessionAndMention.get());
        ProviderSwitch holder = this.storeHolder;
        storeProvider = inject.DoubleCheck.provider(new app.mapping2.FactoryProvider(holder, providerFactory, 4));
        searchProvider = inject.DoubleCheck.provider(new ActivityStoreModule(appDependencies, 2));
        ProviderSwitch holder1 = this.storeHolder;
        app.eventparticipant.ModuleFactoryProvider moduleFactory = this.networkModule = new app.eventparticipant.ModuleFactoryProvider(holder1, 4);
        // On first get() the helper is chosen from the Context and the encryption setting store
        // that networkModule supplies; the cast requires networkModule to yield an
        // EncryptionSettingsStore.
        supply.Supplier databaseProviderSupplier = this.retrofitProvider = inject.DoubleCheck.provider(() -> provideDatabaseHelper(
                activityScopeModule,
                (Context) holder1.get(),
                (dbencryption.EncryptionSettingsStore) moduleFactory.get()));
        // The card SQLite data source is built over retrofitProvider, so it shares the one
        // database helper.
        supply.Supplier databaseProviderSource = databaseProvider = inject.DoubleCheck.provider(new app.eventparticipant.ModuleFactoryProvider(databaseProviderSupplier, 1));
        // ProviderSwitchAlt with id 1 returns the ChatCallbacks from getServiceIntentResolver. The
        // card update sync observer's factory receives it with the Context and the data source.
        ProviderSwitchAlt serviceSwitch = serviceModule = new ProviderSwitchAlt(appDependencies, 1);
        ProviderSwitch holder2 = this.storeHolder;
        dataSourceProvider = inject.DoubleCheck.provider(new app.concurrent.tasks.ServiceProvider(holder2, databaseProviderSource, serviceSwitch, 7));
        supply.Supplier contactSupplier = contactProvider = inject.DoubleCheck.provider(() -> {
            java.util.Objects.requireNonNull(providerModule);
            return new app.environment.DefaultEnvironmentConfigProvider();
        });
        this.contactStoreProvider = inject.DoubleCheck.provider(() -> {
            app.environment.EnvironmentConfigProvider configProvider = (app.environment.EnvironmentConfigProvider) contactSupplier.get();
            java.util.Objects.requireNonNull(providerModule);
            app.environment.EnvironmentConfig config = configProvider.getConfig();
            // A null config fails here with a NullPointerException on first get(), not at
            // construction.
            java.util.Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
            return config;
        });
        ProviderSwitch holder3 = this.storeHolder;
        this.userProvider = inject.DoubleCheck.provider(new app.flags.ApiHeadersFactory(holder3, 5));
        ProviderSwitch holder4 = this.storeHolder;
        accountManagerProvider = inject.DoubleCheck.provider(() -> {
            final Context context4 = (Context) holder4.get();
            java.util.Objects.requireNonNull(storeModule);
            Intrinsics.checkNotNullParameter(context4, "context");
            final EightNewAccountManager instance3 = EightNewAccountManager.getInstance(context4);
            // The account manager comes from its own getInstance for the app Context; a null
            // result throws on first get().
            Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(context)");
            return instance3;
        });
        ProviderSwitch holder5 = this.storeHolder;
        supply.Supplier actionLogSupplier = diskCacheProvider = inject.DoubleCheck.provider(() -> {
            Context context = (Context) holder5.get();
            java.util.Objects.requireNonNull(storeModule);
            Intrinsics.checkNotNullParameter(context, "context");
            // The Volley disk cache lives in a folder named volley under the external cache
            // directory. The request queue factory below takes it with the environment config and
            // the API headers.
            java.io.File file = new java.io.File(context.getExternalCacheDir(), "volley");
            return new DiskBasedCache(file);
        });
        supply.Supplier<app.environment.EnvironmentConfig> environmentConfigSupplier = this.contactStoreProvider;
        supply.Supplier<app.net.ApiHeaders> apiHeadersSupplier = this.userProvider;
        loaderProvider = inject.DoubleCheck.provider(new di.providers.CacheNetworkFactory(storeModule, actionLogSupplier, environmentConfigSupplier, apiHeadersSupplier));
        ProviderSwitch holder6 = this.storeHolder;
        apiProvider = inject.DoubleCheck.provider(() -> {
            final Context context3 = (Context) holder6.get();
            java.util.Objects.requireNonNull(contextModule);
            // The RealmManager gets the Context and a new EncryptionKeyStore over the same
            // Context. getRealm and getTransactionRunner both read this one manager.
            return new app.model5.RealmManager(context3, new app.model5.EncryptionKeyStore(context3));
        });
        ProviderSwitch holder7 = this.storeHolder;
        supply.Supplier<DatabaseProvider> databaseSupplier = this.retrofitProvider;
        sqliteProvider = inject.DoubleCheck.provider(() -> new net.dorviria.datasource.sqlite.PersonDao(databaseSupplier.get()));
        supply.Supplier<DatabaseProvider> databaseSupplier1 = this.retrofitProvider;
        cardProvider = inject.DoubleCheck.provider(new app.factory.ConverterFactory(databaseSupplier1, 2));
        supply.Supplier<DatabaseProvider> databaseSupplier2 = this.retrofitProvider;
        messageProvider = inject.DoubleCheck.provider(new app.deeplink.SchedulerFactory(databaseSupplier2, 5));
        supply.Supplier<DatabaseProvider> databaseSupplier3 = this.retrofitProvider;
        eventProvider = inject.DoubleCheck.provider(() -> {
            DatabaseProvider databaseProvider = databaseSupplier3.get();
            return new MemoStore(databaseProvider);
        });
        supply.Supplier<DatabaseProvider> databaseSupplier4 = this.retrofitProvider;
        noticeProvider = inject.DoubleCheck.provider(new app.eventparticipant.ModuleFactoryProvider(databaseSupplier4, 2));
        supply.Supplier<DatabaseProvider> databaseSupplier5 = this.retrofitProvider;
        taskProvider = inject.DoubleCheck.provider(new app.eventparticipant.ModuleFactoryProvider(databaseSupplier5, 3));
        supply.Supplier<DatabaseProvider> databaseSupplier6 = this.retrofitProvider;
        tagProvider = inject.DoubleCheck.provider(new app.provider2.SwitchingProvider(databaseSupplier6, 1));
        supply.Supplier<DatabaseProvider> databaseSupplier7 = this.retrofitProvider;
        // sqliteProvider has to be set before this copy, so the PersonDaoHolder shares the same
        // PersonDao that getSqliteCardDataSource returns.
        supply.Supplier sqliteSupplier = sqliteProvider;
        sessionStoreProvider = inject.DoubleCheck.provider(() -> new app.sqlite.PersonDaoHolder(databaseSupplier7.get(), (net.dorviria.datasource.sqlite.PersonDao) sqliteSupplier.get()));
        supply.Supplier<DatabaseProvider> databaseSupplier8 = this.retrofitProvider;
        companyProvider = inject.DoubleCheck.provider(new app.provider2.SwitchingProvider(databaseSupplier8, 2));
        supply.Supplier<DatabaseProvider> databaseSupplier9 = this.retrofitProvider;
        profileProvider = inject.DoubleCheck.provider(new app.deeplink.SchedulerFactory(databaseSupplier9, 6));
        ProviderSwitch holder8 = this.storeHolder;
        imageProvider = inject.DoubleCheck.provider(new app.deeplink.SchedulerFactory(holder8, 0));
        // ProviderSwitchAlt with id 0 builds a SessionStore. Wrapped here, it is the single store
        // that getClock returns and the session manager receives.
        analyticsProvider = inject.DoubleCheck.provider(new ProviderSwitchAlt(appDependencies, 0));
        featureProvider = inject.DoubleCheck.provider(() -> {
            java.util.Objects.requireNonNull(appDependencies);
            // The online status holder starts at Idle.
            return new app.ui.exchange.OnlineCytaTiaStatusHolder(new app.webview.MutableValue<>(net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus.Idle.INSTANCE));
        });
        // ProviderSwitch with id 1 takes its default branch and builds a RestoreStateHolder, which
        // getPermissionChecker returns as an ExchangeView.
        sharingProvider = inject.DoubleCheck.provider(new ProviderSwitch(appDependencies, 1));
        networkStatusProvider = inject.DoubleCheck.provider(() -> {
            java.util.Objects.requireNonNull(appDependencies);
            // The home tab holder starts on HomeTab.HOME.
            return new home.card.HomeTabHolder(new app.webview.MutableValue<>(home.card.HomeTab.HOME));
        });
        supply.Supplier<RealmProvider> apiSupplier = this.apiProvider;
        supply.Supplier<AppPreferences> storeFactoryLocal = this.storeFactory;
        // localeProvider is plain, so each get() builds a new editor from the RealmProvider and a
        // new AppPreferences. The wrapped educationalRecordEditorProvider below calls it once and
        // keeps that editor.
        supply.Supplier<career.education.EducationalRecordEditor> serviceProviderRef = this.localeProvider = () -> new app.career.EducationalRecordEditor(apiSupplier.get(), storeFactoryLocal.get());
        educationalRecordEditorProvider = inject.DoubleCheck.provider(() -> {
            career.education.EducationalRecordEditor impl = serviceProviderRef.get();
            java.util.Objects.requireNonNull(appDependencies);
            Intrinsics.checkNotNullParameter(impl, "impl");
            return impl;
        });
        scheduleProvider = inject.DoubleCheck.provider(app.profile.birthdate.BirthDateSaveStateProvider.Holder.INSTANCE);
        reminderProvider = inject.DoubleCheck.provider(display.ObjectProvider.Holder.INSTANCE);
        exportProvider = inject.DoubleCheck.provider(counter.CounterProvider.Holder.INSTANCE);
    }

    @Override
    public final ImageLoader.ImageCache getImageCache() {
        AppDependencies dependencies = module;
        app.image.glide.BitmapCache bitmapCache = bitmapCacheProvider.get();
        // Throws NullPointerException if module or the cache is null. getPushManager returns this
        // same BitmapCache.
        java.util.Objects.requireNonNull(dependencies);
        Intrinsics.checkNotNullParameter(bitmapCache, "bitmapCache");
        return bitmapCache;
    }

    @Override
    public final app.view.PushMessagingService getAirshipUtil() {
        // The push messaging service comes from appModule, and a null one throws with the "Cannot
        // return null" message.
        app.view.PushMessagingService airshipUtil = appModule.getAirshipUtil();
        java.util.Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable @Provides method");
        return airshipUtil;
    }

    @Override
    public final app.navigation3.ChatCallbacks getChatCallbacks() {
        app.navigation3.ChatCallbacks chatCallbacks = module.getServiceIntentResolver();
        java.util.Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable @Provides method");
        return chatCallbacks;
    }

    @Override
    public final Realm getRealm() {
        ComponentModule localContextModule = this.contextModule;
        // Each call asks the shared RealmManager for its default Realm again, and a null Realm
        // throws.
        RealmProvider provider = apiProvider.get();
        java.util.Objects.requireNonNull(localContextModule);
        io.realm.Realm realm = provider.getDefaultRealm();
        java.util.Objects.requireNonNull(realm, "Cannot return null from a non-@Nullable @Provides method");
        return realm;
    }

    @Override
    public final ReleaseFeatureGate getNavigator() {
        AppDependencies dependencies = module;
        // The premium status store from getFileStorage is passed into the gate.
        app.userstatus.UserStatusRepository userStatusRepository = getFileStorage();
        java.util.Objects.requireNonNull(dependencies);
        // The feature factory must be an AppComponentImpl or this cast throws ClassCastException.
        // A new gate is built on every call.
        app.view.AppComponentImpl appComponentImpl = (app.view.AppComponentImpl) dependencies.getFeatureFactory();
        java.util.Objects.requireNonNull(appComponentImpl);
        return new ReleaseFeatureGateImpl(appComponentImpl, userStatusRepository);
    }

    @Override
    public final Context getContext() {
        Context context = module.getContext();
        java.util.Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public final app.navigation3.NavigationIntents getActivityIntentResolver() {
        app.navigation3.NavigationIntents navigationIntents = module.getActivityIntentResolver();
        java.util.Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable @Provides method");
        return navigationIntents;
    }

    @Override
    public final app.keystore.KeyPackageSource getCountryDependentSettings() {
        app.keystore.KeyPackageSource keyPackageSource = module.getCountryDependentSettings();
        java.util.Objects.requireNonNull(keyPackageSource, "Cannot return null from a non-@Nullable @Provides method");
        return keyPackageSource;
    }

    @Override
    public final app.userstatus.UserStatusRepository getFileStorage() {
        AppDependencies dependencies = module;
        // The same PremiumStatusSource from storeProvider is returned here as the
        // UserStatusRepository.
        notifications.PremiumStatusSource store = storeProvider.get();
        java.util.Objects.requireNonNull(dependencies);
        Intrinsics.checkNotNullParameter(store, "store");
        return store;
    }

    @Override
    public final app.net.ApiHeaders getTaskQueue() {
        return userProvider.get();
    }

    @Override
    public final app.deeplink.NetworkClient getHttpClient() {
        return imageProvider.get();
    }

    @Override
    public final ui.ActivityLifecycleSubscriber getAnalytics() {
        return analyticsSupplier.get();
    }

    @Override
    public final app.sqlite.PersonLabelStore getApiService() {
        return messageProvider.get();
    }

    @Override
    public final ScreenStateDispatcher getRxScheduler() {
        return screenStateDispatcherProvider.get();
    }

    @Override
    public final callback2.Callback getSessionStore() {
        return httpClientProvider.get();
    }

    @Override
    public final app.sqlite.PhotoDataStore getUserRepository() {
        return taskProvider.get();
    }

    @Override
    public final app.sqlite.RecentAccessStore getSearchRepository() {
        return profileProvider.get();
    }

    @Override
    public final app.sqlite.LabelDao getNewsRepository() {
        return cardProvider.get();
    }

    @Override
    public final useroption.BitmapCache getCacheStore() {
        return searchProvider.get();
    }

    @Override
    public final career.education.EducationalRecordEditor getPreferenceStore() {
        return educationalRecordEditorProvider.get();
    }

    @Override
    public final app.sqlite.FullTextSearch getCardRepository() {
        return companyProvider.get();
    }

    @Override
    public final net.dorviria.datasource.sqlite.PersonDao getSqliteCardDataSource() {
        return sqliteProvider.get();
    }

    @Override
    public final net.dorviria.datasource.sqlite.CardSqliteDataSource getSqliteAccountDataSource() {
        return databaseProvider.get();
    }

    @Override
    public final counter.OneCounter getDeviceInfo() {
        return exportProvider.get();
    }

    @Override
    public final RequestDelayer getJsonParser() {
        return realmProvider.get();
    }

    @Override
    public final app.sqlite.PersonDaoHolder getSettings() {
        return sessionStoreProvider.get();
    }

    @Override
    public final com.android.volley.RequestQueue getLocalDataSource() {
        return loaderProvider.get();
    }

    @Override
    public final app.environment.EnvironmentConfig getLocalizer() {
        return contactStoreProvider.get();
    }

    @Override
    public final app.ui.exchange.OnlineCytaTiaStatusHolder getLogger() {
        return featureProvider.get();
    }

    @Override
    public final app.image.glide.BitmapCache getPushManager() {
        return bitmapCacheProvider.get();
    }

    @Override
    public final app.environment.EnvironmentConfigProvider getResourceProvider() {
        return contactProvider.get();
    }

    @Override
    public final app.sqlite.MemoStore getWorkManager() {
        return eventProvider.get();
    }

    @Override
    public final app.profile.birthdate.BirthDateSaveState getEventBus() {
        return scheduleProvider.get();
    }

    @Override
    public final welrerio.exchange.ExchangeView getPermissionChecker() {
        return sharingProvider.get();
    }

    @Override
    public final home.card.HomeTabHolder getCrashReporter() {
        return networkStatusProvider.get();
    }

    @Override
    public final app.sqlite.DatabaseHolder getBuildConfig() {
        return tagProvider.get();
    }

    @Override
    public final app.session.SessionStore getClock() {
        return analyticsProvider.get();
    }

    @Override
    public final android.content.SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.get();
    }

    @Override
    public final ZalmeVoDao getRemoteConfig() {
        return noticeProvider.get();
    }

    @Override
    public final EightNewAccountManager getAccountManager() {
        return accountManagerProvider.get();
    }

    @Override
    public final com.google.gson.Gson getSyncManager() {
        // Calls buildMentionRegistry directly, so each call returns a new Gson, as
        // requestQueueHolder does.
        return buildMentionRegistry(module);
    }

    @Override
    public final DatabaseProvider getNotificationHelper() {
        return retrofitProvider.get();
    }

    @Override
    public final DiskBasedCache getDiskCache() {
        return diskCacheProvider.get();
    }

    @Override
    public final display.DefaultDisplayState getDatabaseHelper() {
        return reminderProvider.get();
    }

    @Override
    public final app.cards3.CardUpdateSyncObserver getTokenStore() {
        return dataSourceProvider.get();
    }

    @Override
    public final RealmProvider getTransactionRunner() {
        return apiProvider.get();
    }

    /**
     * The own person id: MyPersonIdRawValue reads it from the own person in the database, then from
     * the preferences. A new reader is built on each call; the lifecycle log is shared.
     */
    @Override
    public final app.person2.PersonIdRawValueRepository getPersonIdRawValueRepository() {
        // Each call builds a new reader and a new AppPreferences over the shared SharedPreferences
        // with a fresh Gson.
        app.preferences.AppPreferences preferences = new app.preferences.AppPreferences(getSharedPreferences(), getSyncManager());
        return new app.person6.MyPersonIdRawValue(getSqliteCardDataSource(), preferences, lifeCycleLoggerProvider.get());
    }

    /**
     * Built as a field initializer, before the constructor body runs. It is one in-memory holder
     * per component, returned as is by its getter.
     */
    private final app.welrinor.data.CareerInitialViewHolder careerInitialViewHolder = new app.welrinor.data.InMemoryCareerInitialView();

    @Override
    public final app.welrinor.data.CareerInitialViewHolder getCareerInitialViewHolder() {
        return careerInitialViewHolder;
    }

    // One session for the whole graph: the application, the login and the reset all read the same
    // SessionManager.
    public final supply.Supplier<net.dorviria.domain.session.SessionManager> sessionManagerProvider = inject.DoubleCheck.provider(this::createSessionManager);

    /**
     * The session: the current session store, the account, the own person's DAO and the preferences,
     * with the session's ad feed store and its feed-impression and one-time action loggers.
     */
    @Override
    public final net.dorviria.domain.session.SessionManager getSessionManager() {
        return sessionManagerProvider.get();
    }

    /**
     * Reached through sessionManagerProvider, so it runs only on that supplier's get(). It calls
     * getPersonIdRawValueRepository both directly and inside getActionLogger, so the feed logger
     * and the action logger each get their own reader.
     */
    public final net.dorviria.domain.session.SessionManager createSessionManager() {
        app.preferences.AppPreferences preferences = new app.preferences.AppPreferences(getSharedPreferences(), getSyncManager());
        // One action logger is built and shared by the feed-impression logger and the one-time
        // action buffer below.
        app.actionlog.ActionLogger actionLogger = getActionLogger();
        app.session.SessionDependencies dependencies = new app.session.SessionDependencies(new app.feed.ads.AdRepository(),
                new app.actionlog.FeedActionLogger(getPersonIdRawValueRepository(), actionLogger),
                new app.actionlog.ActionLogBuffer(actionLogger));
        // The SessionStore from getClock, the account manager, the PersonDao and the new
        // preferences, together with the ad, feed and buffer dependencies.
        return new net.dorviria.domain.session.SessionManager(getClock(), getAccountManager(), getSqliteCardDataSource(), preferences, dependencies);
    }

    /**
     * The action logger: each action is stored by SendActionLogUseCase (queued for upload by the
     * action-log worker) with the own person id.
     */
    public final app.actionlog.ActionLogger getActionLogger() {
        Context context = getContext();
        // Each call builds a new SendActionLogUseCase over the shared use-case dispatcher, the
        // Context and the DatabaseHolder from getBuildConfig.
        app.background.SendActionLogUseCase sendActionLogUseCase = new app.background.SendActionLogUseCase(useCaseDispatcher(), context, getBuildConfig());
        // Also gets a new person id reader, the shared PersonDao and a new LogActionCodes.
        return new app.actionlog2.ActionLogger(context, getPersonIdRawValueRepository(), sendActionLogUseCase, getSqliteCardDataSource(), new app.actionlog.LogActionCodes());
    }

    // One use-case dispatcher for the graph, over the graph's request delayer (as the screen-state
    // dispatcher is).
    public final supply.Supplier<app.dispatch5.UseCaseDispatcher> useCaseDispatcherProvider = inject.DoubleCheck.provider(() -> new app.dispatch5.UseCaseDispatcher(getJsonParser()));

    @Override
    public final app.dispatch5.UseCaseDispatcher useCaseDispatcher() {
        // The dispatcher's lambda calls getJsonParser, which reads realmProvider. Field
        // initializers run before the constructor body sets that field, so this must not be called
        // during construction.
        return useCaseDispatcherProvider.get();
    }

    // One plain HTTP client for the graph, and one authenticated client over it that every API
    // provider's builder uses (the API providers themselves are new on each api() call).
    public final supply.Supplier<okhttp3.OkHttpClient> okHttpClientProvider = inject.DoubleCheck.provider(okhttp3.OkHttpClient::new);

    /**
     * The interceptor reads the ApiHeaders, the account manager and the environment config; the
     * wrapping client sits over the shared plain OkHttpClient.
     */
    public final supply.Supplier<app.net.InterceptingClient> authenticatedClientProvider = inject.DoubleCheck.provider(
            () -> new app.net.InterceptingClient(okHttpClient(), new app.http.auth.AuthInterceptor(getTaskQueue(), getAccountManager(), getLocalizer())));

    @Override
    public final okhttp3.OkHttpClient okHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public final app.net.InterceptingClient authenticatedClient() {
        return authenticatedClientProvider.get();
    }

    // One has-new-feed-post flag and one feed order for the graph.
    public final supply.Supplier<badge.FeedPostStateRepository> feedPostStateRepositoryProvider = inject.DoubleCheck.provider(badge.FeedPostStateRepository::new);

    /**
     * The feed order state is a single StateHolderImpl, returned as a StateHolder.
     */
    public final supply.Supplier<app.ui.state.StateHolder> feedSortOrderRepositoryProvider = inject.DoubleCheck.provider(app.ui.state.StateHolderImpl::new);

    @Override
    public final badge.FeedPostStateRepository feedPostStateRepository() {
        return feedPostStateRepositoryProvider.get();
    }

    @Override
    public final app.ui.state.StateHolder feedSortOrderRepository() {
        return feedSortOrderRepositoryProvider.get();
    }

    /**
     * Loads the user status from the launch info and keeps it (preferences, own person's premium
     * status). A new use case per call, like the other use cases of this graph; the company JSON
     * listener is the graph's only one, TeamSyncer over the Realm provider.
     */
    @Override
    public final app.dispatch5.SingleUseCase<app.userstatus.UserStatus> getLoadUserStatusUseCase() {
        // Built on every call. The scheduler is the shared screen-state dispatcher, and the
        // preferences and the DisplayStatusHolder are new for each use case.
        return new usecase.JobChangeIntentionProvider(getRxScheduler(), api(api.client.SmartDeviceApi.class),
                new app.preferences.AppPreferences(getSharedPreferences(), getSyncManager()), getSqliteCardDataSource(),
                realmProvider(), new home.card.DisplayStatusHolder(), new company.sync.TeamSyncer(realmProvider()),
                getDatabaseHelper(), getDeviceInfo(), getEventBus());
    }

    /**
     * Builds the Gson of the mention and user-status JSON: the builder with their adapters and
     * serializers, then create().
     */
    private static com.google.gson.Gson buildMentionRegistry(AppDependencies appDependencies) {
        java.util.Objects.requireNonNull(appDependencies);
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // UserStatus and four mention types each get two registered objects, an adapter and a
        // serializer, and MentionPerson gets only a serializer: eleven registrations in all.
        builder.registerTypeAdapter(app.userstatus.UserStatus.class, new app.sync2.UserStatusAdapter());
        builder.registerTypeAdapter(app.userstatus.UserStatus.class, new app.sync2.UserStatusSerializer());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionableMessage.class, new mention.MentionableMessageAdapter());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionElement.class, new mention.MentionElementAdapter());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionString.class, new mention.MentionStringAdapter());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionPlaceHolder.class, new mention.MentionPlaceHolderAdapter());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionableMessage.class, new mention.MentionableMessageSerializer());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionElement.class, new mention.MentionElementSerializer());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionString.class, new mention.MentionStringSerializer());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionPlaceHolder.class, new mention.MentionPlaceHolderSerializer());
        builder.registerTypeAdapter(net.dorviria.domain.mention.MentionPerson.class, new mention.MentionPersonSerializer());
        return builder.create();
    }

    /**
     * Chooses plain or encrypted storage from the store's two flags. With a change requested, the
     * mode flips against the last launch: encrypted last time gives plain, otherwise encrypted.
     * With no change requested, the last launch's mode is kept.
     */
    private static DatabaseProvider provideDatabaseHelper(
            ActivityScopeModule module, Context context, dbencryption.EncryptionSettingsStore encryptionSettingRepository) {
        java.util.Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encryptionSettingRepository, "encryptionSettingRepository");
        boolean toggleRequested = encryptionSettingRepository.isChangeRequested();
        boolean encrypted = true;
        if (toggleRequested) {
            // Example: change requested and last launch encrypted gives false, so
            // EightDatabaseHelper is built; change requested with a plain last launch keeps true.
            if (encryptionSettingRepository.wasEncryptedAtLastLaunch()) {
                encrypted = false;
            }
        } else {
            encrypted = encryptionSettingRepository.wasEncryptedAtLastLaunch();
        }
        // The chosen mode is written to the store's preferences under
        // KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH before the helper is built, using apply(), which
        // writes asynchronously.
        encryptionSettingRepository.getPreferences().edit().putBoolean("KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH", encrypted).apply();
        return encrypted ? new app.database.EncryptedDatabaseHelper(context) : new app.database.EightDatabaseHelper(context);
    }
}
