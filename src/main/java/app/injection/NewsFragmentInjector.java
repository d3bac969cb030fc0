/*
 * Injects a NewsFragment with its use cases, list adapter and services. inject reads most
 * dependencies from AppComponent and its core component, null-checking each core lookup. It reads
 * the hosting NewsActivity from the activity-level component's module and the fragment from the
 * NewsFragmentModule. The news list adapter is the largest piece. It is built from a user status
 * view binder, two image binders each backed by its own ImageLoader2 from createImageLoader, and
 * an item action handler bound to the news activity. The use cases for loading news, loading
 * service messages and marking news as read are each built with their own dispatcher lookup.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import api.client.NewsApi;
import api.client.ServiceMessageApi;
import app.actionlog.ActionLogger;
import app.ad2.AdLoader;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.NetworkClient;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.factory.CompanyLogoBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.injection.builders.LoadingStateBinder;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.mileno.MileNoItemSource;
import app.mileno.MileNoStatusSource;
import app.preferences.AppPreferences;
import app.provider.NewsContextUseCase;
import app.provider.NewsSessionUseCase;
import app.ads.SessionRequestHandler;
import app.view.PushMessagingService;
import app.view.ReleaseFeatureGate;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.NewsFragment;
import net.dorviria.component.main.news.NewsListAdapter;
import net.dorviria.component.main.ui.news.NewsActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import app.callbacks3.NewsItemActionHandler;
import newsfeed.NewsFeedRepository;
import newsmodule.NewsFragmentModule;
import newsusecases.LoadNewsUseCase;
import newsusecases.LoadServiceMessagesUseCase;
import newsusecases.MarkNewsAsReadUseCase;
import sessions.Session;
import storefactory.DefaultStoreFactory;
import stores.PersonDaoKind;
import stores.PremiumStatusStore;
import stores.PremiumStatusStoreFactory;
import useroption.BitmapCache;
import useroption.BitmapStream;
import userstatus.UserStatusRepository;
import userstatusimpl.UserStatusDataSource;
import userstatusview.UserStatusLoader;
import userstatusview.UserStatusViewBinder;

/**
 * inject reads from all three fields; the activity component must also carry a non-null module,
 * which inject checks.
 */
public final class NewsFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final ActivityInjectorComponent4 activityComponent;
    public final NewsFragmentModule module;

    public NewsFragmentInjector(AppComponent component, ActivityInjectorComponent4 activityComponent, NewsFragmentModule module) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.module = module;
    }

    /**
     * Builds a new ImageLoader2 on every call from ten dependencies. Each core lookup is
     * null-checked, so a missing request queue, cache, context, person DAO, config, headers,
     * preferences, session handler or bitmap cache throws NullPointerException. Only the prefs
     * store from createPrefsStore is passed unchecked, and the RequestQueue comes from the method
     * named accountProvider.
     */
    public final ImageLoader2 createImageLoader() {
        RequestQueue accountProvider = component.coreComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache cache = component.coreComponent.imageCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        Context context = component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = component.createPrefsStore();
        PersonDao personDao = component.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = component.coreComponent.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        SessionRequestHandler sessionRequestHandler = component.coreComponent.sessionRequestHandler();
        Objects.requireNonNull(sessionRequestHandler, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, cache, context, realmProvider, personDao, environmentConfig, apiHeaders, appPreferences, sessionRequestHandler, bitmapCache);
    }

    @Override
    public final void inject(Object instance) {
        NewsFragment fragment = (NewsFragment) instance;
        // The fragment's injector comes from the activity-level component rather than from
        // AppComponent.
        fragment.androidInjector = activityComponent.dispatchingAndroidInjector();
        ReleaseFeatureGate featureGate = this.component.coreComponent.releaseFeatureGate();
        Objects.requireNonNull(featureGate, "Cannot return null from a non-@Nullable component method");
        fragment.feature = featureGate;
        // newsDispatcher feeds LoadNewsUseCase directly, while feedDispatcher below feeds the
        // NewsFeedRepository that the use case wraps; the core component is queried separately for
        // each.
        ScreenStateDispatcher newsDispatcher = this.component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(newsDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider newsApi = AppComponent.newsApi(this.component);
        NetworkClient networkClient = this.component.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher feedDispatcher = this.component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(feedDispatcher, "Cannot return null from a non-@Nullable component method");
        // The feed repository merges the news feed API with the MileNo item and status sources;
        // the status source comes from a provider on the component.
        ApiProvider<NewsApi> newsFeedApi = this.component.newsFeedApi();
        MileNoItemSource mileNoItemSource = AppComponent.mileNoItemSource(this.component);
        MileNoStatusSource mileNoStatusSource = this.component.mileNoStatusSourceProvider.get();
        NewsFeedRepository newsFeedRepository = new NewsFeedRepository(feedDispatcher, newsFeedApi, mileNoItemSource, mileNoStatusSource);
        fragment.loadNewsUseCase = new LoadNewsUseCase(newsDispatcher, newsApi, networkClient, newsFeedRepository);
        // Service messages get their own dispatcher and network client lookups, independent of the
        // ones used for news.
        ScreenStateDispatcher messageDispatcher = this.component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(messageDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<ServiceMessageApi> serviceMessageApi = this.component.serviceMessageApi();
        NetworkClient messageNetworkClient = this.component.coreComponent.networkClient();
        Objects.requireNonNull(messageNetworkClient, "Cannot return null from a non-@Nullable component method");
        fragment.loadServiceMessagesUseCase = new LoadServiceMessagesUseCase(messageDispatcher, serviceMessageApi, messageNetworkClient);
        Context context = this.component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // From here on, a local named component shadows the field and points to the same
        // AppComponent.
        AppComponent component = this.component;
        // newsListModule and storeModule read the same field, and these modules are only
        // null-checked. userStatusModule is checked before the loader's repository is fetched,
        // storeModule before the store is created, and newsListModule before the image loaders are
        // made.
        NullChecks newsListModule = component.newsListModule;
        UserStatusRepository userStatusRepository = component.userStatusRepository();
        NullChecks storeModule = component.newsListModule;
        NullChecks userStatusModule = component.userStatusModule;
        // The data source comes from a provider and must be non-null; the Kotlin intrinsic rejects
        // a null value under the parameter name impl.
        UserStatusDataSource dataSource = component.userStatusDataSourceProvider.get();
        Objects.requireNonNull(userStatusModule);
        Intrinsics.checkNotNullParameter(dataSource, "impl");
        UserStatusRepository loaderRepository = component.userStatusRepository();
        PremiumStatusStoreFactory storeFactory = component.storeFactory();
        Objects.requireNonNull(storeModule);
        // The store factory is cast to DefaultStoreFactory, so any other factory type throws
        // ClassCastException; the store is created for the USER_STATUS kind.
        PersonDaoKind kind = PersonDaoKind.USER_STATUS;
        PremiumStatusStore store = ((DefaultStoreFactory) storeFactory).create(kind);
        // UserStatusLoader combines the data source, a second userStatusRepository lookup and the
        // store; the view binder then pairs the first lookup with this loader.
        UserStatusLoader userStatusLoader = new UserStatusLoader(dataSource, loaderRepository, store);
        UserStatusViewBinder userStatusViewBinder = new UserStatusViewBinder(userStatusRepository, userStatusLoader);
        Objects.requireNonNull(newsListModule);
        // createImageLoader runs twice, so the user icon binder and the company logo binder each
        // get their own ImageLoader2 instance; the icon binder also takes a BitmapStream from the
        // component's provider.
        ImageLoader2 iconImageLoader = createImageLoader();
        BitmapStream bitmapStream = this.component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(iconImageLoader, bitmapStream);
        ImageLoader2 logoImageLoader = createImageLoader();
        CompanyLogoBinder companyLogoBinder = new CompanyLogoBinder(logoImageLoader);
        // The fragment passed to the adapter is the one held in NewsFragmentModule, not the
        // injected instance, and it must be non-null.
        NewsFragment boundFragment = (NewsFragment) this.module.fragment;
        Objects.requireNonNull(boundFragment, "Cannot return null from a non-@Nullable @Provides method");
        ActionLogger actionLogger = AppComponent.actionLogger(this.component);
        // The activity component's module is checked before use; the NewsActivity it holds is
        // later handed to the action handler.
        Objects.requireNonNull(activityComponent.module);
        LoadingStateBinder loadingStateBinder = new LoadingStateBinder();
        NewsActivity newsActivity = activityComponent.module.activity;
        Objects.requireNonNull(newsActivity, "Cannot return null from a non-@Nullable @Provides method");
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher contextDispatcher = this.component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(contextDispatcher, "Cannot return null from a non-@Nullable component method");
        Context actionContext = this.component.coreComponent.getContext();
        Objects.requireNonNull(actionContext, "Cannot return null from a non-@Nullable component method");
        // The context and session use cases each get their own dispatcher lookup; together with
        // the activity and navigation intents, they feed the NewsItemActionHandler passed to the
        // adapter.
        NewsContextUseCase newsContextUseCase = new NewsContextUseCase(contextDispatcher, actionContext);
        ScreenStateDispatcher sessionDispatcher = this.component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(sessionDispatcher, "Cannot return null from a non-@Nullable component method");
        Session session = AppComponent.session(this.component);
        NewsSessionUseCase newsSessionUseCase = new NewsSessionUseCase(sessionDispatcher, session);
        NewsItemActionHandler actionHandler = new NewsItemActionHandler(newsActivity, navigationIntents, newsContextUseCase, newsSessionUseCase);
        AdLoader adLoader = AppComponent.adLoader(this.component);
        // The adapter takes nine inputs in this order: context, user status binder, icon binder,
        // logo binder, module fragment, logger, loading state binder, action handler and ad
        // loader.
        fragment.newsListAdapter = new NewsListAdapter(context, userStatusViewBinder, userIconBinder, companyLogoBinder, boundFragment, actionLogger, loadingStateBinder, actionHandler, adLoader);
        NavigationIntents resolver = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(resolver, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = resolver;
        // Marking news as read uses yet another dispatcher and network client lookup, separate
        // from those given to the loading use cases.
        ScreenStateDispatcher readDispatcher = this.component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(readDispatcher, "Cannot return null from a non-@Nullable component method");
        NetworkClient readNetworkClient = this.component.coreComponent.networkClient();
        Objects.requireNonNull(readNetworkClient, "Cannot return null from a non-@Nullable component method");
        fragment.markNewsAsReadUseCase = new MarkNewsAsReadUseCase(readDispatcher, readNetworkClient);
        PushMessagingService pushMessagingService = this.component.coreComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        // The push messaging service is stored in the field named airshipUtil.
        fragment.airshipUtil = pushMessagingService;
        fragment.actionLogger = AppComponent.actionLogger(this.component);
        // The last three fields come from AppComponent: the action logger helper, a one-time
        // logger from its provider and the current session store.
        fragment.oneTimeActionLogger = this.component.oneTimeActionLoggerProvider.get();
        fragment.currentSessionStore = AppComponent.currentSessionStore(this.component);
    }
}
