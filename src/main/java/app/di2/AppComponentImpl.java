/*
 * Builds the object graph for the app's activities, fragments and one service: each inject method
 * fills the fields of one of them, and the accessor methods compose use cases, repositories and
 * API clients from leaf objects read from the parent AppComponent2. The constructor stores the
 * module objects and wires a graph of provider factories. Those wrapped in Dagger's DoubleCheck
 * build their value on the first get() and return that same instance for the life of this
 * component, while objects built inside the methods are new on every call. Every API reached
 * through restClientBuilder() shares the one cached AuthenticatedClient. Each value read from the
 * parent is null-checked, so a null from the parent fails while the screen is being injected
 * rather than later.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import actionlog.ActionLogFlusher;
import actionlog.ActionLogSessionTracker;
import actionlog.ActionLogTimestamp;
import actionlog.ActionLogTimestampFactory;
import app.actionlog.ActionLogger;
import actionlog.NotificationActionLogger;
import actionlogger.ActionLoggerFactory;
import actionlogger.ActionLoggerImpl;
import actionlogger.ActionLoggerSwitchingFactory;
import address.AddressBookRepository;
import address.AddressBookSource;
import analytics.FirebaseAnalyticsRepository;
import api.client.ApiConverterFactory;
import api.ApiErrorHandler;
import api.client.ApiProvider;
import api.AuthApi;
import api.CardApi;
import api.client.CardImageApi;
import api.CardImageEditApi;
import api.CardImageRotateApi;
import api.CsvApi;
import api.client.FeedApi;
import api.GoogleUserInfoApi;
import api.LaunchApi;
import api.LaunchOptionApi;
import api.MyProfileApi;
import api.client.NewsApi;
import api.NikkeiApi;
import api.client.PeopleApi;
import api.PeopleMeApi;
import app.person.api.PersonSyncApi;
import api.client.PostApi;
import api.ServiceMessageApi;
import api.SmartExchangeApi;
import apierror.ApiErrorHandlerFactory;
import apiprovider.ApiProviders;
import app.core.AppModule;
import app.di.AppComponent2;
import header.HeaderClickListener;
import appversion.ApplicationVersionRepository;
import authprefs.AuthPreferences;
import birthday.UpdateBirthdayUseCase;
import cardedit.LoadCardImageUseCase;
import cardedit.RotateCardImageUseCase;
import cardedit.UpdateGenderUseCase;
import cardimage.CardImageStorage;
import app.cards3.CardUpdateSyncObserver;
import career.SetIsNeedWelriNorMarketingNaviDialogDisplayUseCase;
import clientfactory.HttpClientBuilderFactory;
import common.BroadcastUtils;
import common.CrashlyticsRecorder;
import common.CrashlyticsRecorderFactory;
import app.deeplink.SchedulerFactory;
import companytag.CompanyTagsStoreFactory;
import contactssync.ContactsSyncSettingStore;
import contactssyncstore.ContactsSyncSettingStoreImpl;
import country.CountryDependentSettings;
import csvprepare.PrepareCsvUseCase;
import csvstatus.CsvDownloadStatusStore;
import csvstatus.CsvDownloadableCountStore;
import dao.ActionLogDao;
import app.sqlite.ZalmeVoDao;
import app.sqlite.LabelDao;
import dao.MemoDao;
import dao.PhotoDataDao;
import dbencryption.SqliteEncryptionSettingRepository;
import di.provider.CardImageRotateApiProviderFactory;
import di.provider.FeedApiProviderFactory;
import di.provider.LaunchApiProviderFactory;
import di.provider.PeopleApiProviderFactory;
import di.provider.PostApiProviderFactory;
import di.provider.RestClientBuilderFactory;
import di.provider.ScopeKey;
import education.EditEducationalRecordStore;
import education.SchoolSuggestionStore;
import educationusecase.AddEducationalRecordUseCase;
import app.convert.EducationalRecordUpdater;
import educationusecase.MyPageAddEducationalRecordUseCase;
import educationusecase.PostEducationalRecordUpdateUseCase;
import educationusecase.UpdateEducationalRecordUseCase;
import encryptlaunch.EncryptDatabaseUseCase;
import environment.EnvironmentConfiguration;
import environment.EnvironmentConfigurationFactory;
import eventstore.EventStore;
import eventstore.EventStoreFactory;
import exchange.ExchangeSettings;
import factory.ContextSwitchingFactory;
import factory.PreferencesSwitchingFactory;
import feed.RefreshFeedUseCase;
import feedconfig.FeedDisplaySettingBinding;
import feedconfig.FeedRealmRepositoryProvider;
import feedrealm.FeedRealmRepository;
import feedsetting.FeedDisplaySetting;
import feedsetting.FeedDisplaySettingFactory;
import feedsort.SetFeedSortOrderAndRefreshUseCase;
import feedsortorder.FeedSortOrderUseCase;
import feedstore.FeedStore;
import feedstore.FeedStoreFactory;
import flagbinding.ApplicationFlagBinding;
import app.flags.ApplicationFlagRepository;
import flagsimpl.ApplicationFlagRepositoryImpl;
import flagsimpl.FlagSwitchingFactory;
import http.HttpClient;
import httpfactory.HttpClientFactory;
import image.EightImageLoader;
import injector.EventStoreBinding;
import app.injector2.PostProviderFactory;
import injector.PremiumPromotionStoreFactoryProvider;
import app.injector2.ProfileProviderFactory;
import intent.ActivityIntentResolver;
import intent.ServiceIntentResolver;
import interceptor.AuthInterceptorFactory;
import invitation.InvitationRealmRepository;
import json.JsonConverter;
import launch.FirstLaunchStore;
import launch.FirstLaunchStoreFactory;
import launchinvite.InvitationLaunchUseCase;
import launchoption.LaunchOptionExchangeUseCase;
import launchoption.LaunchOptionReceiveUseCase;
import launchoption.LaunchOptionRepository;
import link.LinkRouter;
import linkintent.LinkIntentFactory;
import loader.AuthenticatedClientFactory;
import loader.LoadPersonUseCase;
import logging.LoggingInterceptor;
import app.account.PasswordLoginUseCase;
import login.view.LoginViewHolderFactory;
import logstore.ActionLogStorage;
import logstore.ActionLogSwitchingFactory;
import app.net2.MyPersonRepository;
import app.net2.MyProfileRealmRepository;
import meinfo.MeInfoRepository;
import meprefs.MeInfoPreferences;
import messagestore.ServiceMessageStore;
import messagestore.ServiceMessageStoreFactory;
import mydata.MyPersonIdProviderFactory;
import mydata.MyPersonRepositoryFactory;
import mydataimpl.MyPersonIdProvider;
import mydataimpl.MyPersonRepositoryImpl;
import mydataimpl.MyProfileRealmRepositoryImpl;
import network.ApiHostResolver;
import network.AuthenticatedClient;
import newsrealm.NewsRealmRepository;
import onboarding.OnboardingStatus;
import onboardingprefs.OnboardingPreferenceStore;
import onboardingprefs.OnboardingStepPreferences;
import onboardingstep.OnboardingStepState;
import onboardingupdate.UpdateOnBoardingBeforeProfileCardCreatedStepUseCase;
import people.PeopleMeUseCase;
import people.PeopleUseCase;
import people.PersonCardsUseCase;
import people.RefreshPersonUseCase;
import people.SmartExchangeUseCase;
import peoplecache.PeopleCacheReader;
import person.PersonServiceFactory;
import person.SyncPersonUseCase;
import personcache.PersonCache;
import persondata.PersonDataRepository;
import personsync.PersonSyncUseCase;
import postrealm.PostPublicityRealmRepository;
import postrealm.PostRealmRepository;
import prefs.EightSharedPreferences;
import prefs.OnboardingPreferences;
import prefsfactory.EightSharedPreferencesFactory;
import premium.PremiumStatusStoreFactory;
import profilerealm.ProfileRealmRepository;
import publicity.PostPublicitySettingLoader;
import publicity.PostPublicityUpdater;
import publicity.PostPublicityUseCase;
import queue.HttpRequestQueue;
import reactive.ReactiveExtensions;
import app.model5.RealmProvider;
import relation.RelationStore;
import request.ApiRequestHeaderProvider;
import request.PostPeopleMeSocialAccountsRequest;
import rest.RestClient;
import scope.ActivityScopeModule;
import servicemessage.LoadServiceMessageUseCase;
import servicemessage.MarkAllServiceMessageAsReadUseCase;
import app.sync4.ServiceRunningStatusRepository;
import servicestatus.ServiceRunningStatusRepositoryImpl;
import settings.CreateCsvUseCase;
import settings.LoadCsvCreateStatusUseCase;
import settings.LoadCsvDownloadableCountUseCase;
import settings.LoadMySocialAccountsUseCase;
import social.AddSocialAccountUseCase;
import social.DeleteSocialAccountUseCase;
import splash.StartLoadingUseCase;
import splashhandler.AppUpdateHandler;
import splashhandler.LaunchOptionHandler;
import splashhandler.OnBoardingBeforeProfileCardCreatedStepHandler;
import startup.ClearSessionUseCase;
import startup.MarkNewsAsReadUseCase;
import startup.StartupDataLoader;
import startupsettings.StartupSettingsStore;
import storefactory.PreferencesGsonSwitchingFactory;
import storefactory.StoreSwitchingFactory;
import switching.ActionLogFlusherFactory;
import di.providers.SessionManagerFactory;
import switching.TrackingSenderFactory;
import syncstatus.SyncStatusStore;
import tracking.TrackingClient;
import tracking.TrackingSender;
import trackingfactory.ActionLogSessionTrackerFactory;
import update.ChangeUpdateNavigationKindUseCase;
import usecase.FacebookLoginManager;
import usecase.LoadOnboardingStatusUseCase;
import app.dispatch5.UseCaseDispatcher;
import useragent.UserAgentProvider;
import userstatus.UserStatusStore;
import userstatuskind.StatusKind;
import util.AirshipUtil;
import util.CookieManagerWrapper;
import util.CrashlyticsUtils;
import util.Feature;
import util.ImageCacheUtil;

import dagger.internal.DoubleCheck;
import io.realm.Realm;
import javax.inject.Provider;

import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.session.SessionManager;
import net.dorviria.domain.store.profile.MyProfile;
import net.dorviria.domain.usecase.NikkeiUseCase;
import net.dorviria.domain.usecase.OAuthUseCase;
import net.dorviria.net.account.EightNewAccountManager;
import net.dorviria.ui.contactsSync.ContactsSyncInitialCheckActivity;
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity;
import net.dorviria.ui.editCard.CardImageRotateActivity;
import net.dorviria.ui.editCard.ScaleImageActivity;
import net.dorviria.ui.gmailUsers.GmailUsersActivity;
import net.dorviria.ui.login.LoginActivity;
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity;
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordActivity;
import net.dorviria.ui.news.CardUpdateRemindActivity;
import net.dorviria.ui.news.ServiceMessageDetailActivity;
import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;
import net.dorviria.ui.nikkei.NikkeiWebViewActivity;
import net.dorviria.ui.phone.PhoneRingViewService;
import net.dorviria.ui.profileWebView.ProfileWebViewActivity;
import net.dorviria.ui.settings.DirectSettingActivity;
import net.dorviria.ui.settings.SettingInviteFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncSettingFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment;
import net.dorviria.ui.settings.sns.ConnectFragment;
import net.dorviria.ui.settings.sns.GoogleAuthActivity;
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangeActivity;
import net.dorviria.ui.spammerReport.SpammerReportActivity;
import net.dorviria.ui.splash.SplashActivity;
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity;

import com.android.volley.toolbox.ImageLoader;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements AppComponent by taking leaf objects from appComponent and composing everything else.
 * Its state is the module references and the provider fields, and the shown code assigns the
 * provider fields only in the constructor. A screen that is injected twice gets fresh use cases
 * and API providers each time, but the same instances from every DoubleCheck-wrapped provider.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Parent component that supplies every leaf object, such as Context, PersonDao,
     * UseCaseDispatcher, RealmProvider and the resolvers. Each of its results is passed to
     * Objects.requireNonNull before use, so it must never return null for these accessors.
     */
    public final AppComponent2 appComponent;
    /**
     * The module fields are stored under names that differ from the constructor parameters they
     * come from: sessionModule is flavorModule, webModule is cacheModule, retrofitModule is
     * socketModule, and so on. Check the assignment in the constructor before reusing one. Most
     * are used only as the first argument of a static provide or binding call, or in a plain null
     * check.
     */
    public final AppModule sessionModule;
    public final AppModule webModule;
    /**
     * ScopeKey passed as the first argument to every ApiProviders.create, RestClientBuilderFactory
     * and ApiErrorHandlerFactory call, and to HttpClientFactory and AuthInterceptorFactory in the
     * constructor.
     */
    public final ScopeKey networkModule;
    public final AppModule retrofitModule;
    public final AppModule preferencesModule;
    public final AppModule contactsModule;
    public final AppModule loggerModule;
    public final ActivityScopeModule appVersionModule;
    public final AppModule premiumModule;
    public final AppModule promotionModule;
    public final ReactiveExtensions dispatcherModule;
    public final HeaderClickListener tracingModule;
    public final AppModule loggingModule;
    public final ActivityScopeModule backgroundModule;
    /**
     * Provider that reads the CardSqliteDataSource from the parent on each get(). It is the first
     * input to PersonServiceFactory, which is why it is created before anything else in the
     * constructor.
     */
    public RealmConfigProvider sqliteSourceFactory;
    public SharedPreferencesProvider sharedPreferencesFactory;
    public GsonProvider gsonFactory;
    /**
     * Preferences factory built from the SharedPreferences and JsonConverter providers. Most of
     * the switching factories below, and SessionManagerFactory, read their preferences from it, so
     * it must exist before any of them is created.
     */
    public EightSharedPreferencesFactory apiModule;
    public SchedulerFactory locationModule;
    public PostProviderFactory exchangeModule;
    /**
     * Provider that yields the parent's RealmProvider. It is used only as the third input of
     * PersonServiceFactory.
     */
    public RealmManagerProvider personModule;
    public PersonServiceFactory cardModule;
    /**
     * Provider that yields the parent's PersonDao. It is assigned inside the myProfileProvider
     * expression and reused later by feedProvider, uploadModule and sessionProvider, so that
     * expression must run before theirs.
     */
    public PersonDaoProvider sqliteDaoFactory;
    /**
     * Cached MyProfile: each screen that receives myProfile, and the myProfile() accessor, gets
     * the same instance.
     */
    public Provider<MyProfile> myProfileProvider;
    /**
     * Cached HttpClient. It is the base of the AuthenticatedClient in csvApiProvider and of the
     * separate client built for GoogleAuthResultActivity.
     */
    public Provider<HttpClient> httpClientProvider;
    public UserSessionProvider fileFactory;
    public AccountManagerProvider serviceFactory;
    public EnvironmentProvider loaderFactory;
    public AuthInterceptorFactory tagModule;
    /**
     * Despite the name, this holds the cached AuthenticatedClient, not a CSV API.
     * restClientBuilder() passes it into every API provider this class creates.
     */
    public Provider<AuthenticatedClient> csvApiProvider;
    /**
     * Caches the FirstLaunchStore that SplashActivity's StartupDataLoader receives.
     */
    public Provider<FirstLaunchStore> memberProvider;
    public ContextProvider contextFactory;
    /**
     * Caches the OnboardingStatus shared by getOnboadingStatus() and SplashActivity's
     * LoadOnboardingStatusUseCase.
     */
    public Provider<OnboardingStatus> onboardingProvider;
    /**
     * Caches the OnboardingPreferenceStore that SplashActivity uses twice, in its onboarding
     * status use case and in its onboarding step handler. Both receive the same instance.
     */
    public Provider<OnboardingPreferenceStore> csvStoreProvider;
    /**
     * Caches the ApplicationFlagRepositoryImpl returned by applicationFlagRepository(). The flag
     * use cases and SplashActivity therefore read and write one shared repository.
     */
    public Provider<ApplicationFlagRepositoryImpl> hostProvider;
    /**
     * Caches the ContactsSyncSettingStoreImpl behind contactsSyncSettingStore().
     */
    public Provider<ContactsSyncSettingStoreImpl> impProvider;
    /**
     * Caches the CrashlyticsRecorder. The same recorder goes to every MyPersonRepositoryImpl, to
     * SplashActivity's CrashlyticsUtils and to the feedProvider factory.
     */
    public Provider<CrashlyticsRecorder> settingsStoreProvider;
    /**
     * Caches the ServiceMessageStore that MarkNewsAsReadUseCase receives during SplashActivity
     * injection.
     */
    public Provider<ServiceMessageStore> authStoreProvider;
    /**
     * Caches the OnboardingPreferences built from the preferences factory and the JsonConverter
     * provider.
     */
    public Provider<OnboardingPreferences> userStatusProvider;
    /**
     * Caches the FeedStore. setFeedSortOrderAndRefreshUseCase() reads it twice and gets one
     * instance, so the sort-order use case and the refresh use case work on the same store.
     */
    public Provider<FeedStore> accountProvider;
    public Provider<EventStore> eventProvider;
    /**
     * Caches the CsvDownloadStatusStore. CsvDownloadCreateFragment and CsvDownloadUrlFragment both
     * receive this instance, which lets state written by one be seen by the other.
     */
    public Provider<CsvDownloadStatusStore> csvStatusStoreProvider;
    /**
     * Caches the CsvDownloadableCountStore given to CsvDownloadCreateFragment.
     */
    public Provider<CsvDownloadableCountStore> csvCountStoreProvider;
    /**
     * Provider that yields the parent's TrackingClient. It is the first input of
     * SessionManagerFactory.
     */
    public TrackingProvider nikkeiFeature;
    public Provider<FeedDisplaySetting> cookieProvider;
    /**
     * Binding of the cached FeedDisplaySetting through promotionModule. It is one of the three
     * inputs of TrackingSenderFactory.
     */
    public FeedDisplaySettingBinding tokenRepository;
    /**
     * Not cached, so each get() builds a new value. Its three inputs (PersonDao, preferences,
     * CrashlyticsRecorder) are the same kinds that myPersonRepository() passes to
     * MyPersonRepositoryImpl.
     */
    public ActionLogSwitchingFactory feedProvider;
    public MyPersonRepositoryFactory pvModule;
    /**
     * Provider that yields the parent's UseCaseDispatcher; it feeds locationSource.
     */
    public UseCaseDispatcherProvider cacheFactory;
    /**
     * Provider that yields the parent's ActionLogDao; it feeds locationSource.
     */
    public CoreDataProvider formatterFactory;
    /**
     * Not cached. Its inputs (dispatcher, Context, ActionLogDao) are those that actionLogger()
     * passes to ActionLogStorage.
     */
    public ActionLogSwitchingFactory locationSource;
    /**
     * Not cached. Its inputs mirror the ActionLoggerImpl constructor call in actionLogger():
     * Context, person repository, storage, PersonDao and timestamp.
     */
    public ActionLoggerSwitchingFactory uploadModule;
    public ActionLoggerFactory uploadRepository;
    /**
     * Cached ActionLogSessionTracker, built from the person-repository provider and the logger
     * provider.
     */
    public Provider<ActionLogSessionTracker> contactsSyncProvider;
    /**
     * Cached ActionLogFlusher, built from the logger provider.
     */
    public Provider<ActionLogFlusher> notificationProvider;
    /**
     * Cached TrackingSender, built from the feed display binding, the session tracker and the
     * flusher.
     */
    public Provider<TrackingSender> csvRepositoryProvider;
    /**
     * Cached SessionManager. It is the last provider built because it needs the TrackingSender.
     */
    public Provider<SessionManager> sessionProvider;

    /**
     * Parameter names do not match the fields they fill; for example flavorModule becomes
     * sessionModule and databaseModule becomes networkModule. The order of statements is
     * load-bearing: each factory captures the provider fields that exist when it is created.
     * Moving a line above one that assigns a field it reads would pass null into that factory.
     */
    public AppComponentImpl(AppModule bridgeModule, AppModule cacheModule, ScopeKey databaseModule, AppModule dateModule, AppModule devModule, AppModule deviceModule, AppModule domainModule, ActivityScopeModule environmentModule, AppModule flavorModule, ActivityScopeModule provideUseCaseProvider, ReactiveExtensions rxModule, AppModule setupModule, AppModule socketModule, HeaderClickListener stateModule, AppModule userModule, AppComponent2 appComponent2) {
        this.appComponent = appComponent2;
        this.sessionModule = flavorModule;
        this.webModule = cacheModule;
        this.networkModule = databaseModule;
        this.retrofitModule = socketModule;
        this.preferencesModule = dateModule;
        this.contactsModule = userModule;
        this.loggerModule = domainModule;
        this.appVersionModule = environmentModule;
        this.premiumModule = deviceModule;
        this.promotionModule = setupModule;
        this.dispatcherModule = rxModule;
        this.tracingModule = stateModule;
        this.loggingModule = devModule;
        this.backgroundModule = provideUseCaseProvider;

        // Must come first, because PersonServiceFactory two lines down reads this provider.
        this.sqliteSourceFactory = new RealmConfigProvider(appComponent2);
        // The nested assignments run from the inside out. They set sharedPreferencesFactory and
        // gsonFactory, then apiModule from those two, then locationModule from apiModule. The
        // result is then combined with dateModule (preferencesModule) into the
        // PostProviderFactory.
        PostProviderFactory exchangeFromDeps = PostProviderFactory.create(dateModule, this.locationModule = SchedulerFactory.create(this.apiModule = EightSharedPreferencesFactory.create(this.sharedPreferencesFactory = new SharedPreferencesProvider(appComponent2), this.gsonFactory = new GsonProvider(appComponent2))));
        this.exchangeModule = exchangeFromDeps;
        // personModule is assigned inline. The PersonServiceFactory combines the
        // CardSqliteDataSource provider, the PostProviderFactory just built and the RealmProvider
        // provider.
        PersonServiceFactory person = PersonServiceFactory.create(this.sqliteSourceFactory, exchangeFromDeps, this.personModule = new RealmManagerProvider(appComponent2));
        this.cardModule = person;
        // The MyProfile provider is built from bridgeModule, the person service factory and the
        // PersonDao provider, which is assigned inline here. DoubleCheck makes the profile a
        // single shared instance.
        this.myProfileProvider = DoubleCheck.provider(ProfileProviderFactory.create(bridgeModule, person, this.sqliteDaoFactory = new PersonDaoProvider(appComponent2)));
        this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(databaseModule));
        this.fileFactory = new UserSessionProvider(appComponent2);
        this.serviceFactory = new AccountManagerProvider(appComponent2);
        this.loaderFactory = new EnvironmentProvider(appComponent2);
        // tagModule is an AuthInterceptorFactory over networkModule, the ApiHostResolver provider
        // (fileFactory), the account manager provider and the environment provider. It is combined
        // with the cached HttpClient into the AuthenticatedClient. Those three providers must be
        // assigned on the lines above, or the factory would capture nulls.
        this.csvApiProvider = DoubleCheck.provider(AuthenticatedClientFactory.create(this.httpClientProvider, this.tagModule = new AuthInterceptorFactory(databaseModule, this.fileFactory, this.serviceFactory, this.loaderFactory)));

        // InstanceHolder.INSTANCE factories are shared singletons. Wrapping them in DoubleCheck
        // still gives this component one cached value, created on the first get().
        this.memberProvider = DoubleCheck.provider(FirstLaunchStoreFactory.InstanceHolder.INSTANCE);

        this.contextFactory = new ContextProvider(appComponent2);
        // contextFactory must be assigned before this line because the switching factory captures
        // it here.
        this.onboardingProvider = DoubleCheck.provider(new ContextSwitchingFactory(this.contextFactory, 3));

        this.csvStoreProvider = DoubleCheck.provider(new FlagSwitchingFactory(this.apiModule, 2));

        this.hostProvider = DoubleCheck.provider(FlagSwitchingFactory.create(this.contextFactory));

        this.impProvider = DoubleCheck.provider(new PreferencesSwitchingFactory(this.apiModule, 10));

        this.settingsStoreProvider = DoubleCheck.provider(CrashlyticsRecorderFactory.InstanceHolder.INSTANCE);

        this.authStoreProvider = DoubleCheck.provider(ServiceMessageStoreFactory.InstanceHolder.INSTANCE);

        // This is the only switching factory here that takes the JsonConverter provider as well as
        // the preferences factory.
        this.userStatusProvider = DoubleCheck.provider(new PreferencesGsonSwitchingFactory(this.apiModule, this.gsonFactory, 5));

        this.accountProvider = DoubleCheck.provider(FeedStoreFactory.InstanceHolder.INSTANCE);

        this.eventProvider = DoubleCheck.provider(EventStoreFactory.InstanceHolder.INSTANCE);

        this.csvStatusStoreProvider = DoubleCheck.provider(new FlagSwitchingFactory(this.apiModule, 4));

        this.csvCountStoreProvider = DoubleCheck.provider(new StoreSwitchingFactory(this.apiModule, 2));

        this.nikkeiFeature = new TrackingProvider(appComponent2);
        // cookieProvider caches a FeedDisplaySetting. The binding on the next line wraps it with
        // setupModule, which is stored as promotionModule.
        this.cookieProvider = DoubleCheck.provider(FeedDisplaySettingFactory.InstanceHolder.INSTANCE);

        this.tokenRepository = FeedDisplaySettingBinding.create(setupModule, this.cookieProvider);

        // Keeps settingsStoreProvider as a provider, so the CrashlyticsRecorder is resolved only
        // when this factory builds a value.
        this.feedProvider = ActionLogSwitchingFactory.create(this.sqliteDaoFactory, this.apiModule, this.settingsStoreProvider);

        // flavorModule is the same module that myPersonRepository() passes to
        // MyPersonRepositoryFactory.provide. The provider graph therefore yields a person
        // repository the same way that method does.
        this.pvModule = MyPersonRepositoryFactory.create(flavorModule, this.feedProvider);
        this.cacheFactory = new UseCaseDispatcherProvider(appComponent2);
        this.formatterFactory = new CoreDataProvider(appComponent2);
        // The trailing 0 is passed through unchanged, as it is for uploadModule and
        // uploadRepository on the following lines.
        this.locationSource = new ActionLogSwitchingFactory(this.cacheFactory, this.contextFactory, this.formatterFactory, 0);
        // The timestamp input is a shared InstanceHolder factory. actionLogger() instead creates a
        // new ActionLogTimestamp on each call.
        ActionLoggerSwitchingFactory moduleWithLog = this.uploadModule = new ActionLoggerSwitchingFactory(this.contextFactory, this.pvModule, this.locationSource, this.sqliteDaoFactory, ActionLogTimestampFactory.InstanceHolder.INSTANCE, 0);
        // domainModule is the field loggerModule, the same module actionLogger() passes to
        // ActionLoggerFactory.provide.
        ActionLoggerFactory repoWithLog = this.uploadRepository = new ActionLoggerFactory(domainModule, moduleWithLog, 0);

        this.contactsSyncProvider = DoubleCheck.provider(new ActionLogSessionTrackerFactory(this.pvModule, repoWithLog, 4));

        this.notificationProvider = DoubleCheck.provider(new ActionLogFlusherFactory(this.uploadRepository, 16));

        this.csvRepositoryProvider = DoubleCheck.provider(new TrackingSenderFactory(this.tokenRepository, this.contactsSyncProvider, this.notificationProvider, 1));

        // The session manager takes the TrackingClient provider, the account manager, the
        // PersonDao provider, the preferences factory and the cached TrackingSender. A
        // TrackingSender that was not cached would give the session manager its own sender.
        this.sessionProvider = DoubleCheck.provider(new SessionManagerFactory(this.nikkeiFeature, this.serviceFactory, this.sqliteDaoFactory, this.apiModule, this.csvRepositoryProvider, 1));
    }

    /**
     * Builds a new ActionLoggerImpl on every call, together with a new MyPersonRepository,
     * ActionLogStorage and ActionLogTimestamp. Screens that call this several times, such as
     * SplashActivity with four calls, hold separate logger objects that share only what the parent
     * and the cached providers return.
     */
    public final ActionLogger actionLogger() {
        AppModule loggerModule = this.loggerModule;
        Context context = appComponent.getContext();
        // Objects.requireNonNull throws a NullPointerException with this message when the parent
        // returns null. Every parent read in this class follows the same pattern.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        MyPersonRepository myPersonRepository = myPersonRepository();
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        Context storageContext = appComponent.getContext();
        Objects.requireNonNull(storageContext, "Cannot return null from a non-@Nullable component method");
        ActionLogDao actionLogDao = appComponent.actionLogDao();
        Objects.requireNonNull(actionLogDao, "Cannot return null from a non-@Nullable component method");
        // The storage gets the dispatcher and the second Context read. Both reads go to the same
        // parent accessor.
        ActionLogStorage storage = new ActionLogStorage(dispatcher, storageContext, actionLogDao);
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        ActionLogTimestamp timestamp = new ActionLogTimestamp();
        ActionLoggerImpl logger = new ActionLoggerImpl(context, myPersonRepository, storage, personDao, timestamp);
        // Passes the built logger through the logger module's provide hook before returning it.
        // The caller receives the logger constructed on the line above.
        ActionLoggerFactory.provide(loggerModule, logger);
        return logger;
    }

    /**
     * Builds a new AddEducationalRecordUseCase from the dispatcher, a fresh MyProfileApi provider,
     * the card image storage and a fresh EducationalRecordUpdater. That updater has its own
     * MyProfileApi provider.
     */
    public final AddEducationalRecordUseCase addEducationalRecordUseCase() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyProfileApi> myProfileApi = myProfileApi();
        CardImageStorage cardImageStorage = appComponent.cardImageStorage();
        Objects.requireNonNull(cardImageStorage, "Cannot return null from a non-@Nullable component method");
        EducationalRecordUpdater updater = educationalRecordUpdater();
        return new AddEducationalRecordUseCase(dispatcher, myProfileApi, cardImageStorage, updater);
    }

    /**
     * Like every API accessor here, it returns a new ApiProvider with a new builder and a new
     * error handler on each call. The HTTP layer below them is the single cached
     * AuthenticatedClient.
     */
    public final ApiProvider<CsvApi> csvApi() {
        return ApiProviders.create(networkModule, restClientBuilder(), CsvApi.class, apiErrorHandler());
    }

    public final ApiProvider<MyProfileApi> myProfileApi() {
        return ApiProviders.create(networkModule, restClientBuilder(), MyProfileApi.class, apiErrorHandler());
    }

    public final ApiProvider<AuthApi> authApi() {
        return ApiProviders.create(networkModule, restClientBuilder(), AuthApi.class, apiErrorHandler());
    }

    /**
     * Returns a new EightSharedPreferences wrapper on each call, over whatever SharedPreferences
     * and JsonConverter the parent returns. Callers in this class often receive two or more
     * separate wrappers in one injection.
     */
    @Override
    public final EightSharedPreferences eightSharedPreferences() {
        // Reading the companion makes sure the class is initialized first.
        Object companion = EightSharedPreferences.Companion;
        SharedPreferences preferences = appComponent.sharedPreferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        JsonConverter gson = appComponent.gson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        return new EightSharedPreferences(preferences, gson);
    }

    @Override
    public final EnvironmentConfiguration environmentConfiguration() {
        // Returns the parent's configuration as is after the null check. Other methods read it
        // straight from appComponent instead of through this accessor.
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        return configuration;
    }

    @Override
    public final EnvironmentConfigurationFactory environmentConfigurationFactory() {
        // Pass-through accessor from the parent, with the same null check.
        EnvironmentConfigurationFactory factory = appComponent.environmentConfigurationFactory();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        return factory;
    }

    public final ApiProvider<PeopleMeApi> peopleMeApi() {
        return ApiProviders.create(networkModule, restClientBuilder(), PeopleMeApi.class, apiErrorHandler());
    }

    @Override
    public final JsonConverter gson() {
        // Pass-through accessor; it fails with a NullPointerException if the parent's
        // JsonConverter is null.
        JsonConverter gson = appComponent.gson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        return gson;
    }

    public final ApiProvider<ServiceMessageApi> serviceMessageApi() {
        return ApiProviders.create(networkModule, restClientBuilder(), ServiceMessageApi.class, apiErrorHandler());
    }

    /**
     * Fills the activity with a MeInfoRepository, preferences, separate gender and birthday update
     * use cases, the dispatcher, a logger and the intent resolver. The gender and birthday use
     * cases each get their own dispatcher read, MyProfileApi provider and
     * MyProfileRealmRepository.
     */
    @Override
    public final void inject(EditBirthdayAndGenderActivity activity) {
        CardSqliteDataSource cardSqliteDataSource = appComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        AppModule preferencesModule = this.preferencesModule;
        EightSharedPreferences preferences = eightSharedPreferences();
        // The MeInfoPreferences wraps the preferences created one line earlier. The repository
        // below receives this instance.
        MeInfoPreferences meInfoPreferences = new MeInfoPreferences(preferences);
        // Passes the preferences through the preferences module's hook. The MeInfoRepository is
        // then built with the local meInfoPreferences.
        PostProviderFactory.provideMeInfoPreferences(preferencesModule, meInfoPreferences);
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        activity.meInfoRepository = new MeInfoRepository(cardSqliteDataSource, meInfoPreferences, realmProvider);
        // This is a second EightSharedPreferences wrapper, separate from the one inside
        // meInfoPreferences.
        activity.sharedPreferences = eightSharedPreferences();
        UseCaseDispatcher genderDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(genderDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyProfileApi> genderApi = myProfileApi();
        MyProfileRealmRepository genderRealmRepository = myProfileRealmRepository();
        activity.updateGenderUseCase = new UpdateGenderUseCase(genderDispatcher, genderApi, genderRealmRepository);
        UseCaseDispatcher birthdayDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(birthdayDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyProfileApi> birthdayApi = myProfileApi();
        MyProfileRealmRepository birthdayRealmRepository = myProfileRealmRepository();
        activity.updateBirthdayUseCase = new UpdateBirthdayUseCase(birthdayDispatcher, birthdayApi, birthdayRealmRepository);
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = dispatcher;
        activity.actionLogger = actionLogger();
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
    }

    public final ApiProvider<NewsApi> newsApi() {
        return ApiProviders.create(networkModule, restClientBuilder(), NewsApi.class, apiErrorHandler());
    }

    /**
     * Builds a new use case on each call over the cached ApplicationFlagRepositoryImpl, so every
     * instance changes the same flags.
     */
    public final ChangeUpdateNavigationKindUseCase changeUpdateNavigationKindUseCase() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApplicationFlagRepository flagRepository = applicationFlagRepository();
        return new ChangeUpdateNavigationKindUseCase(dispatcher, flagRepository);
    }

    /**
     * Returns the cached ContactsSyncSettingStoreImpl. SplashActivity, ContactsSyncFragment and
     * ContactsSyncSettingFragment all receive this one store.
     */
    public final ContactsSyncSettingStore contactsSyncSettingStore() {
        AppModule contactsModule = this.contactsModule;
        ContactsSyncSettingStoreImpl store = impProvider.get();
        // Throws a NullPointerException if contactsModule is null; otherwise it has no effect.
        Objects.requireNonNull(contactsModule);
        // Kotlin's parameter check throws if the cached store is null and names it "impl" in the
        // message.
        Intrinsics.checkNotNullParameter(store, "impl");
        return store;
    }

    /**
     * Builds a new error handler on each call from networkModule, the Context and BroadcastUtils.
     * Every API provider built in this class gets its own handler from here.
     */
    public final ApiErrorHandler apiErrorHandler() {
        ScopeKey networkModule = this.networkModule;
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        BroadcastUtils broadcastUtils = appComponent.broadcastUtils();
        Objects.requireNonNull(broadcastUtils, "Cannot return null from a non-@Nullable component method");
        return ApiErrorHandlerFactory.create(networkModule, context, broadcastUtils);
    }

    /**
     * Builds a new image loader on each call from the request queue, the image cache, Context,
     * fresh preferences, PersonDao, the configuration, the header provider, the host resolver,
     * BroadcastUtils and the user agent provider. Each screen that receives one gets a distinct
     * loader over the same parent objects.
     */
    public final EightImageLoader eightImageLoader() {
        HttpRequestQueue requestQueue = appComponent.requestQueue();
        Objects.requireNonNull(requestQueue, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = appComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        EightSharedPreferences preferences = eightSharedPreferences();
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        ApiRequestHeaderProvider headerProvider = appComponent.apiRequestHeaderProvider();
        Objects.requireNonNull(headerProvider, "Cannot return null from a non-@Nullable component method");
        ApiHostResolver hostResolver = appComponent.apiHostResolver();
        Objects.requireNonNull(hostResolver, "Cannot return null from a non-@Nullable component method");
        BroadcastUtils broadcastUtils = appComponent.broadcastUtils();
        Objects.requireNonNull(broadcastUtils, "Cannot return null from a non-@Nullable component method");
        UserAgentProvider userAgentProvider = appComponent.userAgentProvider();
        Objects.requireNonNull(userAgentProvider, "Cannot return null from a non-@Nullable component method");
        return new EightImageLoader(requestQueue, imageCache, context, preferences, personDao, configuration, headerProvider, hostResolver, broadcastUtils, userAgentProvider);
    }

    /**
     * Builds the status use case from the dispatcher, a fresh CsvApi provider and a fresh
     * preferences wrapper. CsvDownloadCreateFragment calls this twice and so holds two separate
     * instances.
     */
    public final LoadCsvCreateStatusUseCase loadCsvCreateStatusUseCase() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<CsvApi> csvApi = csvApi();
        EightSharedPreferences preferences = eightSharedPreferences();
        return new LoadCsvCreateStatusUseCase(dispatcher, csvApi, preferences);
    }

    @Override
    public final PhotoDataDao photoDataDao() {
        // Pass-through accessor with the standard null check.
        PhotoDataDao photoDataDao = appComponent.photoDataDao();
        Objects.requireNonNull(photoDataDao, "Cannot return null from a non-@Nullable component method");
        return photoDataDao;
    }

    /**
     * Builds a new updater on each call from the dispatcher, a fresh MyProfileApi provider and the
     * RealmProvider. addEducationalRecordUseCase() and the EditEducationalRecordActivity injection
     * each build their own.
     */
    public final EducationalRecordUpdater educationalRecordUpdater() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyProfileApi> myProfileApi = myProfileApi();
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        return new EducationalRecordUpdater(dispatcher, myProfileApi, realmProvider);
    }

    /**
     * Builds a new LoadPersonUseCase over a fresh PeopleApi provider. syncPersonUseCase() and the
     * NearByExchangeActivity injection each create further instances.
     */
    public final LoadPersonUseCase loadPersonUseCase() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApi = peopleApi();
        return new LoadPersonUseCase(dispatcher, peopleApi);
    }

    @Override
    public final HttpRequestQueue requestQueue() {
        HttpRequestQueue requestQueue = appComponent.requestQueue();
        Objects.requireNonNull(requestQueue, "Cannot return null from a non-@Nullable component method");
        return requestQueue;
    }

    /**
     * Builds the sync use case from the parent's person cache and the card, person, label, memo
     * and ZalmeVo DAOs. It also builds a nested LoadPersonUseCase with its own PeopleApi provider,
     * so one call creates two PeopleApi providers.
     */
    public final SyncPersonUseCase syncPersonUseCase() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApi = peopleApi();
        PersonCache personCache = appComponent.personCache();
        Objects.requireNonNull(personCache, "Cannot return null from a non-@Nullable component method");
        CardSqliteDataSource cardSqliteDataSource = appComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        LabelDao labelDao = appComponent.labelDao();
        Objects.requireNonNull(labelDao, "Cannot return null from a non-@Nullable component method");
        MemoDao memoDao = appComponent.memoDao();
        Objects.requireNonNull(memoDao, "Cannot return null from a non-@Nullable component method");
        ZalmeVoDao zalmeVoDao = appComponent.zalmeVoDao();
        Objects.requireNonNull(zalmeVoDao, "Cannot return null from a non-@Nullable component method");
        LoadPersonUseCase loadPersonUseCase = loadPersonUseCase();
        return new SyncPersonUseCase(dispatcher, peopleApi, personCache, cardSqliteDataSource, personDao, labelDao, memoDao, zalmeVoDao, loadPersonUseCase);
    }

    /**
     * Builds a new MyPersonRepositoryImpl on each call. Only the CrashlyticsRecorder inside it is
     * shared across calls, because it comes from the cached provider.
     */
    public final MyPersonRepository myPersonRepository() {
        AppModule sessionModule = this.sessionModule;
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EightSharedPreferences preferences = eightSharedPreferences();
        CrashlyticsRecorder crashlyticsRecorder = settingsStoreProvider.get();
        MyPersonRepositoryImpl repository = new MyPersonRepositoryImpl(personDao, preferences, crashlyticsRecorder);
        // Routes the repository through the session module's provide hook; the method returns the
        // repository built above.
        MyPersonRepositoryFactory.provide(sessionModule, repository);
        return repository;
    }

    /**
     * Builds a new realm-backed profile repository on each call. The module check afterwards
     * throws only if sessionModule is null.
     */
    public final MyProfileRealmRepository myProfileRealmRepository() {
        AppModule sessionModule = this.sessionModule;
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        MyProfileRealmRepositoryImpl repository = new MyProfileRealmRepositoryImpl(realmProvider);
        Objects.requireNonNull(sessionModule);
        return repository;
    }

    /**
     * Combines Context, a CookieManagerWrapper, the configuration, preferences, BroadcastUtils, a
     * PeopleCacheReader over the person cache and two API providers into a new use case.
     * ConnectFragment and NikkeiWebViewActivity each get their own instance.
     */
    public final NikkeiUseCase nikkeiUseCase() {
        // Reading the companion makes sure the class is initialized first.
        Object companion = NikkeiUseCase.Companion;
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The webModule null check runs before CookieManager.getInstance(). A null module fails
        // here before the WebView cookie store is touched.
        Objects.requireNonNull(webModule);
        // CookieManager.getInstance() returns Android's process-wide WebView cookie manager; the
        // wrapper only holds a reference to it.
        CookieManager cookieManager = CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance()");
        CookieManagerWrapper cookieManagerWrapper = new CookieManagerWrapper(cookieManager);
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        EightSharedPreferences preferences = eightSharedPreferences();
        BroadcastUtils broadcastUtils = appComponent.broadcastUtils();
        Objects.requireNonNull(broadcastUtils, "Cannot return null from a non-@Nullable component method");
        PersonCache personCache = appComponent.personCache();
        Objects.requireNonNull(personCache, "Cannot return null from a non-@Nullable component method");
        PeopleCacheReader peopleCacheReader = new PeopleCacheReader(personCache);
        ApiProvider<PeopleMeApi> peopleMeApi = peopleMeApi();
        // The second API provider is built for NikkeiApi with the raw ApiProvider type. It uses
        // the same builder and error-handler path as the typed accessors.
        ApiProvider nikkeiApi = ApiProviders.create(networkModule, restClientBuilder(), NikkeiApi.class, apiErrorHandler());
        return new NikkeiUseCase(context, cookieManagerWrapper, configuration, preferences, broadcastUtils, peopleCacheReader, peopleMeApi, nikkeiApi);
    }

    /**
     * The builder comes from HttpClientBuilderFactory (networkModule, configuration, host
     * resolver) and from the cached AuthenticatedClient.
     */
    public final RestClient.Builder restClientBuilder() {
        ScopeKey networkModule = this.networkModule;
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        ApiHostResolver hostResolver = appComponent.apiHostResolver();
        Objects.requireNonNull(hostResolver, "Cannot return null from a non-@Nullable component method");
        // The first call to csvApiProvider.get() builds the AuthenticatedClient, and later calls
        // return the same one. Configuration or host changes after that point do not reach the
        // client, only the new builder.
        return RestClientBuilderFactory.create(networkModule, HttpClientBuilderFactory.create(networkModule, configuration, hostResolver), csvApiProvider.get());
    }

    /**
     * Builds the repository from a raw LaunchOptionApi provider, a new SyncPersonUseCase and the
     * Context. SplashActivity calls this twice, so its exchange and receive use cases each hold
     * their own repository.
     */
    public final LaunchOptionRepository launchOptionRepository() {
        ApiProvider launchOptionApi = ApiProviders.create(networkModule, restClientBuilder(), LaunchOptionApi.class, apiErrorHandler());
        SyncPersonUseCase syncPersonUseCase = syncPersonUseCase();
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return new LaunchOptionRepository(launchOptionApi, syncPersonUseCase, context);
    }

    /**
     * Builds a new ServiceRunningStatusRepositoryImpl from Context and the service intent
     * resolver. The check that appVersionModule is not null comes after construction, so the
     * object is built before a null module would throw.
     */
    public final ServiceRunningStatusRepository serviceRunningStatusRepository() {
        ActivityScopeModule appVersionModule = this.appVersionModule;
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ServiceIntentResolver serviceIntentResolver = appComponent.serviceIntentResolver();
        Objects.requireNonNull(serviceIntentResolver, "Cannot return null from a non-@Nullable component method");
        ServiceRunningStatusRepositoryImpl repository = new ServiceRunningStatusRepositoryImpl(context, serviceIntentResolver);
        Objects.requireNonNull(appVersionModule);
        return repository;
    }

    /**
     * Builds a FeedSortOrderUseCase and a RefreshFeedUseCase, each with its own dispatcher read,
     * and wraps both in the returned use case. The refresh side gets service message and feed API
     * providers, a FeedRealmRepository, the cached FeedStore and EventStore, and the country
     * settings.
     */
    public final SetFeedSortOrderAndRefreshUseCase setFeedSortOrderAndRefreshUseCase() {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        UseCaseDispatcher sortOrderDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(sortOrderDispatcher, "Cannot return null from a non-@Nullable component method");
        FeedStore sortOrderFeedStore = accountProvider.get();
        FeedSortOrderUseCase feedSortOrderUseCase = new FeedSortOrderUseCase(sortOrderDispatcher, sortOrderFeedStore);
        UseCaseDispatcher refreshDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(refreshDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<ServiceMessageApi> serviceMessageApi = serviceMessageApi();
        ApiProvider<FeedApi> feedApi = FeedApiProviderFactory.create(networkModule, restClientBuilder(), apiErrorHandler());
        AppModule promotionModule = this.promotionModule;
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // The feed repository is provided through promotionModule over the parent's RealmProvider.
        FeedRealmRepository feedRealmRepository = FeedRealmRepositoryProvider.provide(promotionModule, realmProvider);
        FeedStore feedStore = accountProvider.get();
        AppModule eventModule = this.promotionModule;
        EventStore eventStore = eventProvider.get();
        // Passes the cached EventStore through the event binding on promotionModule. The
        // RefreshFeedUseCase then receives the local eventStore.
        EventStoreBinding.provide(eventModule, eventStore);
        CountryDependentSettings countryDependentSettings = appComponent.countryDependentSettings();
        Objects.requireNonNull(countryDependentSettings, "Cannot return null from a non-@Nullable component method");
        RefreshFeedUseCase refreshFeedUseCase = new RefreshFeedUseCase(refreshDispatcher, serviceMessageApi, feedApi, feedRealmRepository, feedStore, eventStore, countryDependentSettings);
        return new SetFeedSortOrderAndRefreshUseCase(dispatcher, feedSortOrderUseCase, refreshFeedUseCase);
    }

    /**
     * Builds a PremiumStatusStoreFactory from the user status store and PersonDao, and gives the
     * activity the store for StatusKind.USER_STATUS together with the Feature object.
     */
    @Override
    public final void inject(DirectSettingActivity activity) {
        ReactiveExtensions dispatcherModule = this.dispatcherModule;
        HeaderClickListener tracingModule = this.tracingModule;
        UserStatusStore userStatusStore = appComponent.userStatusStore();
        Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        PremiumStatusStoreFactory premiumStatusStoreFactory = new PremiumStatusStoreFactory(userStatusStore, personDao);
        // Registers the factory through tracingModule's provider hook before the activity's store
        // is created from it.
        ActionLoggerFactory.provideStatusStoreFactory(tracingModule, premiumStatusStoreFactory);
        // Throws only if dispatcherModule is null, which aborts the injection before any activity
        // field is set.
        Objects.requireNonNull(dispatcherModule);
        activity.premiumStatusStore = premiumStatusStoreFactory.create(StatusKind.USER_STATUS);
        Feature feature = appComponent.feature();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        activity.feature = feature;
    }

    /**
     * Fills the fragment with a CreateCsvUseCase, a status use case, both cached CSV stores, a
     * downloadable-count use case, the dispatcher, the shared MyProfile and a logger. The create
     * use case nests a second status use case and a PrepareCsvUseCase, so this one injection
     * builds four CsvApi providers.
     */
    @Override
    public final void inject(CsvDownloadCreateFragment fragment) {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<CsvApi> csvApi = csvApi();
        LoadCsvCreateStatusUseCase loadStatusUseCase = loadCsvCreateStatusUseCase();
        UseCaseDispatcher prepareDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(prepareDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<CsvApi> prepareCsvApi = csvApi();
        EightSharedPreferences preferences = eightSharedPreferences();
        PrepareCsvUseCase prepareCsvUseCase = new PrepareCsvUseCase(prepareDispatcher, prepareCsvApi, preferences);
        // The LoadCsvCreateStatusUseCase inside this create use case is a different instance from
        // the one assigned to the fragment on the next line.
        fragment.createCsvUseCase = new CreateCsvUseCase(dispatcher, csvApi, loadStatusUseCase, prepareCsvUseCase);
        fragment.loadCsvCreateStatusUseCase = loadCsvCreateStatusUseCase();
        // This cached status store is the same instance CsvDownloadUrlFragment receives.
        fragment.csvDownloadStatusStore = csvStatusStoreProvider.get();
        UseCaseDispatcher countDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(countDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<CsvApi> countCsvApi = csvApi();
        EightSharedPreferences countPreferences = eightSharedPreferences();
        fragment.loadCsvDownloadableCountUseCase = new LoadCsvDownloadableCountUseCase(countDispatcher, countCsvApi, countPreferences);
        fragment.csvDownloadableCountStore = csvCountStoreProvider.get();
        UseCaseDispatcher useCaseDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        fragment.useCaseDispatcher = useCaseDispatcher;
        fragment.myProfile = myProfileProvider.get();
        fragment.actionLogger = actionLogger();
    }

    /**
     * Builds the PeopleUseCase from a RefreshPersonUseCase, a LoadPersonUseCase and a
     * PersonCardsUseCase. Each of them reads its own dispatcher, PeopleApi provider and DAOs. The
     * activity also gets a smart exchange use case, the shared MyProfile, PersonDao, an image
     * loader, a logger, country settings, the intent resolver and the push helper.
     */
    @Override
    public final void inject(NearByExchangeActivity activity) {
        // Uses the raw ApiProvider type for SmartExchangeApi. The use case receives only this
        // provider, without a dispatcher.
        ApiProvider smartExchangeApi = ApiProviders.create(networkModule, restClientBuilder(), SmartExchangeApi.class, apiErrorHandler());
        activity.smartExchangeUseCase = new SmartExchangeUseCase(smartExchangeApi);
        activity.myProfile = myProfileProvider.get();
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        activity.personDao = personDao;
        ApiProvider<PeopleApi> peopleApi = peopleApi();
        PersonCache personCache = appComponent.personCache();
        Objects.requireNonNull(personCache, "Cannot return null from a non-@Nullable component method");
        PersonDao peoplePersonDao = appComponent.personDao();
        Objects.requireNonNull(peoplePersonDao, "Cannot return null from a non-@Nullable component method");
        CardSqliteDataSource cardSqliteDataSource = appComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        UseCaseDispatcher refreshDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(refreshDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> refreshPeopleApi = peopleApi();
        AppModule loggingModule = this.loggingModule;
        CardSqliteDataSource dataCardSqliteDataSource = appComponent.cardSqliteDataSource();
        Objects.requireNonNull(dataCardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        PersonDao dataPersonDao = appComponent.personDao();
        Objects.requireNonNull(dataPersonDao, "Cannot return null from a non-@Nullable component method");
        LabelDao labelDao = appComponent.labelDao();
        Objects.requireNonNull(labelDao, "Cannot return null from a non-@Nullable component method");
        ZalmeVoDao zalmeVoDao = appComponent.zalmeVoDao();
        Objects.requireNonNull(zalmeVoDao, "Cannot return null from a non-@Nullable component method");
        MemoDao memoDao = appComponent.memoDao();
        Objects.requireNonNull(memoDao, "Cannot return null from a non-@Nullable component method");
        // The PersonDataRepository groups the card data source and the person, label, ZalmeVo and
        // memo DAOs for the refresh use case.
        PersonDataRepository personDataRepository = new PersonDataRepository(dataCardSqliteDataSource, dataPersonDao, labelDao, zalmeVoDao, memoDao);
        // Passes the repository through loggingModule's person data hook. The refresh use case is
        // then built with the local instance.
        PostProviderFactory.providePersonDataRepository(loggingModule, personDataRepository);
        RefreshPersonUseCase refreshPersonUseCase = new RefreshPersonUseCase(refreshDispatcher, refreshPeopleApi, personDataRepository);
        LoadPersonUseCase loadPersonUseCase = loadPersonUseCase();
        UseCaseDispatcher cardsDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(cardsDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> cardsPeopleApi = peopleApi();
        LoadPersonUseCase cardsLoadPersonUseCase = loadPersonUseCase();
        PersonCache cardsPersonCache = appComponent.personCache();
        Objects.requireNonNull(cardsPersonCache, "Cannot return null from a non-@Nullable component method");
        PersonDao cardsPersonDao = appComponent.personDao();
        Objects.requireNonNull(cardsPersonDao, "Cannot return null from a non-@Nullable component method");
        CardSqliteDataSource cardsCardSqliteDataSource = appComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardsCardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        PersonCardsUseCase personCardsUseCase = new PersonCardsUseCase(cardsDispatcher, cardsPeopleApi, cardsLoadPersonUseCase, cardsPersonCache, cardsPersonDao, cardsCardSqliteDataSource);
        activity.peopleUseCase = new PeopleUseCase(peopleApi, personCache, peoplePersonDao, cardSqliteDataSource, refreshPersonUseCase, loadPersonUseCase, personCardsUseCase);
        activity.eightImageLoader = eightImageLoader();
        activity.actionLogger = actionLogger();
        CountryDependentSettings countryDependentSettings = appComponent.countryDependentSettings();
        Objects.requireNonNull(countryDependentSettings, "Cannot return null from a non-@Nullable component method");
        activity.countryDependentSettings = countryDependentSettings;
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
        AirshipUtil airshipUtil = appComponent.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        activity.airshipUtil = airshipUtil;
    }

    /**
     * Gives the login screen an OAuthUseCase, a Facebook login wrapper, the configuration,
     * preferences, a view holder factory, a logger, the service status repository and the service
     * intent resolver. It also gets the push helper, a PasswordLoginUseCase, the activity intent
     * resolver and the onboarding step update use case. The two login use cases are built from
     * separate reads of the same parent accessors.
     */
    @Override
    public final void inject(LoginActivity activity) {
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ApiProvider<AuthApi> authApi = authApi();
        ApiProvider<PeopleMeApi> peopleMeApi = peopleMeApi();
        PeopleMeUseCase peopleMeUseCase = new PeopleMeUseCase(peopleMeApi);
        EightNewAccountManager accountManager = appComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        AppModule sessionModule = this.sessionModule;
        EightSharedPreferences preferences = eightSharedPreferences();
        AuthPreferences authPreferences = new AuthPreferences(preferences);
        // Throws only if sessionModule is null, after the AuthPreferences has been built.
        Objects.requireNonNull(sessionModule);
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        activity.oAuthUseCase = new OAuthUseCase(context, authApi, peopleMeUseCase, accountManager, configuration, authPreferences, dispatcher);
        Objects.requireNonNull(webModule);
        // LoginManager.getInstance() returns the Facebook SDK's shared login manager. The
        // webModule check just above runs first.
        LoginManager loginManager = LoginManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(loginManager, "getInstance()");
        activity.facebookLoginManager = new FacebookLoginManager(loginManager);
        EnvironmentConfiguration activityConfiguration = appComponent.environmentConfiguration();
        Objects.requireNonNull(activityConfiguration, "Cannot return null from a non-@Nullable component method");
        activity.environmentConfiguration = activityConfiguration;
        activity.eightSharedPreferences = eightSharedPreferences();
        activity.loginViewHolderFactory = new LoginViewHolderFactory();
        activity.actionLogger = actionLogger();
        activity.serviceRunningStatusRepository = serviceRunningStatusRepository();
        ServiceIntentResolver serviceIntentResolver = appComponent.serviceIntentResolver();
        Objects.requireNonNull(serviceIntentResolver, "Cannot return null from a non-@Nullable component method");
        activity.serviceIntentResolver = serviceIntentResolver;
        AirshipUtil airshipUtil = appComponent.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        activity.airshipUtil = airshipUtil;
        UseCaseDispatcher loginDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(loginDispatcher, "Cannot return null from a non-@Nullable component method");
        Context loginContext = appComponent.getContext();
        Objects.requireNonNull(loginContext, "Cannot return null from a non-@Nullable component method");
        ApiProvider<AuthApi> loginAuthApi = authApi();
        EightNewAccountManager loginAccountManager = appComponent.accountManager();
        Objects.requireNonNull(loginAccountManager, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfiguration loginConfiguration = appComponent.environmentConfiguration();
        Objects.requireNonNull(loginConfiguration, "Cannot return null from a non-@Nullable component method");
        EightSharedPreferences loginPreferences = eightSharedPreferences();
        UseCaseDispatcher clearSessionDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(clearSessionDispatcher, "Cannot return null from a non-@Nullable component method");
        Context clearSessionContext = appComponent.getContext();
        Objects.requireNonNull(clearSessionContext, "Cannot return null from a non-@Nullable component method");
        // The ClearSessionUseCase is built only for the password login use case and gets its own
        // dispatcher and Context reads.
        ClearSessionUseCase clearSessionUseCase = new ClearSessionUseCase(clearSessionDispatcher, clearSessionContext);
        // The cached SessionManager, the same instance for every login screen this component
        // injects.
        SessionManager sessionManager = sessionProvider.get();
        AirshipUtil loginAirshipUtil = appComponent.airshipUtil();
        Objects.requireNonNull(loginAirshipUtil, "Cannot return null from a non-@Nullable component method");
        AppModule loginSessionModule = this.sessionModule;
        EightSharedPreferences authPreferencesSource = eightSharedPreferences();
        AuthPreferences loginAuthPreferences = new AuthPreferences(authPreferencesSource);
        Objects.requireNonNull(loginSessionModule);
        // Receives preferences twice in different forms: loginPreferences as the raw wrapper and
        // loginAuthPreferences as a separate AuthPreferences over another wrapper.
        activity.loginUseCase = new PasswordLoginUseCase(loginDispatcher, loginContext, loginAuthApi, loginAccountManager, loginConfiguration, loginPreferences, clearSessionUseCase, sessionManager, loginAirshipUtil, loginAuthPreferences);
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
        UseCaseDispatcher stepDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(stepDispatcher, "Cannot return null from a non-@Nullable component method");
        AppModule preferencesModule = this.preferencesModule;
        EightSharedPreferences stepPreferences = eightSharedPreferences();
        // The step preferences wrap yet another preferences instance. SplashActivity builds the
        // same kind of object for its own step state.
        OnboardingStepPreferences onboardingStepPreferences = new OnboardingStepPreferences(stepPreferences);
        Objects.requireNonNull(preferencesModule);
        activity.updateOnBoardingBeforeProfileCardCreatedStepUseCase = new UpdateOnBoardingBeforeProfileCardCreatedStepUseCase(stepDispatcher, onboardingStepPreferences);
    }

    /**
     * Chains a PostPublicitySettingLoader into a PostPublicityUpdater and that into the
     * PostPublicityUseCase. The loader, the updater and the use case each get their own dispatcher
     * read and PostApi provider, and each repository gets its own RealmProvider read.
     */
    @Override
    public final void inject(FeedItemPostPublicitySettingActivity activity) {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PostApi> postApi = postApi();
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        UseCaseDispatcher updaterDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(updaterDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PostApi> updaterPostApi = postApi();
        UseCaseDispatcher loaderDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(loaderDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PostApi> loaderPostApi = postApi();
        AppModule promotionModule = this.promotionModule;
        RealmProvider postRealmProvider = appComponent.realmProvider();
        Objects.requireNonNull(postRealmProvider, "Cannot return null from a non-@Nullable component method");
        PostRealmRepository postRealmRepository = new PostRealmRepository(postRealmProvider);
        Objects.requireNonNull(promotionModule);
        // The loader has to be built before the updater because the updater takes it as an
        // argument.
        PostPublicitySettingLoader settingLoader = new PostPublicitySettingLoader(loaderDispatcher, loaderPostApi, postRealmRepository);
        AppModule publicityModule = this.promotionModule;
        RealmProvider publicityRealmProvider = appComponent.realmProvider();
        Objects.requireNonNull(publicityRealmProvider, "Cannot return null from a non-@Nullable component method");
        PostPublicityRealmRepository publicityRealmRepository = new PostPublicityRealmRepository(publicityRealmProvider);
        Objects.requireNonNull(publicityModule);
        PostPublicityUpdater publicityUpdater = new PostPublicityUpdater(updaterDispatcher, updaterPostApi, settingLoader, publicityRealmRepository);
        activity.postPublicityUseCase = new PostPublicityUseCase(dispatcher, postApi, realmProvider, publicityUpdater);
        // The activity receives the parent's Realm directly, alongside the use case that reads the
        // RealmProvider.
        Realm realm = appComponent.realm();
        Objects.requireNonNull(realm, "Cannot return null from a non-@Nullable component method");
        activity.realm = realm;
    }

    /**
     * Gives the screen an AddSocialAccountUseCase over a fresh PeopleMeApi provider, plus
     * preferences, a logger, an image loader and the intent resolver.
     */
    @Override
    public final void inject(GmailUsersActivity activity) {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleMeApi> peopleMeApi = peopleMeApi();
        activity.addSocialAccountUseCase = new AddSocialAccountUseCase(dispatcher, peopleMeApi);
        activity.sharedPreference = eightSharedPreferences();
        activity.actionLogger = actionLogger();
        activity.eightImageLoader = eightImageLoader();
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
    }

    /**
     * Builds a load use case over raw CardImageApi and CardApi providers and the card image
     * storage. It also builds a rotate use case over a raw CardImageEditApi provider, a
     * CardImageRotateApi provider from its own factory and an ImageCacheUtil. One injection
     * therefore makes four builder and error-handler pairs.
     */
    @Override
    public final void inject(CardImageRotateActivity activity) {
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ApiProvider cardImageApi = ApiProviders.create(networkModule, restClientBuilder(), CardImageApi.class, apiErrorHandler());
        ApiProvider cardApi = ApiProviders.create(networkModule, restClientBuilder(), CardApi.class, apiErrorHandler());
        CardImageStorage cardImageStorage = appComponent.cardImageStorage();
        Objects.requireNonNull(cardImageStorage, "Cannot return null from a non-@Nullable component method");
        activity.loadCardImageUseCase = new LoadCardImageUseCase(dispatcher, context, cardImageApi, cardApi, cardImageStorage);
        UseCaseDispatcher rotateDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(rotateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider cardImageEditApi = ApiProviders.create(networkModule, restClientBuilder(), CardImageEditApi.class, apiErrorHandler());
        ApiProvider<CardImageRotateApi> cardImageRotateApi = CardImageRotateApiProviderFactory.create(networkModule, restClientBuilder(), apiErrorHandler());
        EightImageLoader imageLoader = eightImageLoader();
        // ImageCacheUtil wraps a new EightImageLoader built only for the rotate use case. The
        // activity itself receives no image loader.
        ImageCacheUtil imageCacheUtil = new ImageCacheUtil(imageLoader);
        activity.rotateCardImageUseCase = new RotateCardImageUseCase(rotateDispatcher, cardImageEditApi, cardImageRotateApi, imageCacheUtil);
        UseCaseDispatcher useCaseDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = useCaseDispatcher;
    }

    /**
     * Gives the screen a CompanyTagsStoreFactory over the RealmProvider, an image loader, a logger
     * and the intent resolver.
     */
    @Override
    public final void inject(CompanyTagListActivity activity) {
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        activity.companyTagsStoreFactory = new CompanyTagsStoreFactory(realmProvider);
        activity.imageLoader = eightImageLoader();
        activity.actionLogger = actionLogger();
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
    }

    /**
     * The largest injection. It builds the startup chain for StartLoadingUseCase, the
     * launch-option handler with its six use cases, the onboarding step handler and the app update
     * handler, plus many leaf fields. Every nested use case takes its own dispatcher read, and
     * repeated calls such as actionLogger() and eightSharedPreferences() give separate instances.
     */
    @Override
    public final void inject(SplashActivity activity) {
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        activity.personDao = personDao;
        activity.eightSharedPreferences = eightSharedPreferences();
        AppModule sessionModule = this.sessionModule;
        AppModule webModule = this.webModule;
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(webModule);
        // FirebaseAnalytics.getInstance(context) returns the SDK's shared instance for the app.
        // The webModule check just above runs before it.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
        FirebaseAnalyticsRepository analyticsRepository = new FirebaseAnalyticsRepository(firebaseAnalytics);
        // Throws only if sessionModule is null, after the analytics repository has been built and
        // before it is assigned.
        Objects.requireNonNull(sessionModule);
        activity.firebaseAnalyticsRepository = analyticsRepository;
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        EightSharedPreferences preferences = eightSharedPreferences();
        EightNewAccountManager accountManager = appComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        UseCaseDispatcher loaderDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(loaderDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<NewsApi> newsApi = newsApi();
        EightSharedPreferences loaderPreferences = eightSharedPreferences();
        PersonDao loaderPersonDao = appComponent.personDao();
        Objects.requireNonNull(loaderPersonDao, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // The cached FirstLaunchStore, shared with nothing else in this class.
        FirstLaunchStore firstLaunchStore = memberProvider.get();
        AppModule retrofitModule = this.retrofitModule;
        RealmProvider profileRealmProvider = appComponent.realmProvider();
        Objects.requireNonNull(profileRealmProvider, "Cannot return null from a non-@Nullable component method");
        ProfileRealmRepository profileRealmRepository = new ProfileRealmRepository(profileRealmProvider);
        Objects.requireNonNull(retrofitModule);
        SyncStatusStore syncStatusStore = appComponent.syncStatusStore();
        Objects.requireNonNull(syncStatusStore, "Cannot return null from a non-@Nullable component method");
        StartupSettingsStore startupSettingsStore = appComponent.startupSettingsStore();
        Objects.requireNonNull(startupSettingsStore, "Cannot return null from a non-@Nullable component method");
        RelationStore relationStore = appComponent.relationStore();
        Objects.requireNonNull(relationStore, "Cannot return null from a non-@Nullable component method");
        // The startup loader combines the news API provider, preferences, PersonDao,
        // RealmProvider, first-launch store, profile repository and the sync, startup settings and
        // relation stores. StartLoadingUseCase receives it next.
        StartupDataLoader startupDataLoader = new StartupDataLoader(loaderDispatcher, newsApi, loaderPreferences, loaderPersonDao, realmProvider, firstLaunchStore, profileRealmRepository, syncStatusStore, startupSettingsStore, relationStore);
        UseCaseDispatcher onboardingDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(onboardingDispatcher, "Cannot return null from a non-@Nullable component method");
        // Cached OnboardingStatus, the same instance getOnboadingStatus() returns.
        OnboardingStatus onboardingStatus = onboardingProvider.get();
        UserStatusStore userStatusStore = appComponent.userStatusStore();
        Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable component method");
        AppModule preferencesModule = this.preferencesModule;
        OnboardingPreferenceStore onboardingPreferenceStore = csvStoreProvider.get();
        Objects.requireNonNull(preferencesModule);
        Intrinsics.checkNotNullParameter(onboardingPreferenceStore, "impl");
        LoadOnboardingStatusUseCase loadOnboardingStatusUseCase = new LoadOnboardingStatusUseCase(onboardingDispatcher, onboardingStatus, userStatusStore, onboardingPreferenceStore);
        AirshipUtil loadingAirshipUtil = appComponent.airshipUtil();
        Objects.requireNonNull(loadingAirshipUtil, "Cannot return null from a non-@Nullable component method");
        Context loadingContext = appComponent.getContext();
        Objects.requireNonNull(loadingContext, "Cannot return null from a non-@Nullable component method");
        PersonDao loadingPersonDao = appComponent.personDao();
        Objects.requireNonNull(loadingPersonDao, "Cannot return null from a non-@Nullable component method");
        ApplicationFlagRepository loadingFlagRepository = applicationFlagRepository();
        // StartLoadingUseCase takes the outer dispatcher, preferences and account manager read at
        // the start of this block, then the loader, the onboarding status use case and the
        // loading-specific helpers.
        activity.startLoadingUseCase = new StartLoadingUseCase(dispatcher, preferences, accountManager, startupDataLoader, loadOnboardingStatusUseCase, loadingAirshipUtil, loadingContext, loadingPersonDao, loadingFlagRepository);
        UseCaseDispatcher useCaseDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = useCaseDispatcher;
        activity.contactsSyncSettingStore = contactsSyncSettingStore();
        EightNewAccountManager activityAccountManager = appComponent.accountManager();
        Objects.requireNonNull(activityAccountManager, "Cannot return null from a non-@Nullable component method");
        activity.accountManager = activityAccountManager;
        CrashlyticsRecorder crashlyticsRecorder = settingsStoreProvider.get();
        activity.crashlyticsUtils = new CrashlyticsUtils(crashlyticsRecorder);
        activity.actionLogger = actionLogger();
        activity.serviceRunningStatusRepository = serviceRunningStatusRepository();
        ServiceIntentResolver serviceIntentResolver = appComponent.serviceIntentResolver();
        Objects.requireNonNull(serviceIntentResolver, "Cannot return null from a non-@Nullable component method");
        activity.serviceIntentResolver = serviceIntentResolver;
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
        AirshipUtil airshipUtil = appComponent.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        activity.airshipUtil = airshipUtil;
        Feature feature = appComponent.feature();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        activity.feature = feature;
        ActionLogger notificationLogger = actionLogger();
        // The notification logger wraps a separate ActionLogger from the one assigned to
        // activity.actionLogger above.
        activity.notificationActionLogger = new NotificationActionLogger(notificationLogger);
        Context encryptionContext = appComponent.getContext();
        Objects.requireNonNull(encryptionContext, "Cannot return null from a non-@Nullable component method");
        activity.sqliteEncryptionSettingRepository = new SqliteEncryptionSettingRepository(encryptionContext);
        RealmProvider activityRealmProvider = appComponent.realmProvider();
        Objects.requireNonNull(activityRealmProvider, "Cannot return null from a non-@Nullable component method");
        // The realmManager field receives the parent's RealmProvider itself.
        activity.realmManager = activityRealmProvider;
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        activity.env = configuration;
        activity.changeUpdateNavigationKindUseCase = changeUpdateNavigationKindUseCase();
        // The same cached flag repository also sits inside changeUpdateNavigationKindUseCase and
        // the career dialog use case.
        activity.applicationFlagRepository = applicationFlagRepository();
        AppModule versionModule = this.preferencesModule;
        EightSharedPreferences versionPreferences = eightSharedPreferences();
        Context versionContext = appComponent.getContext();
        Objects.requireNonNull(versionContext, "Cannot return null from a non-@Nullable component method");
        ApplicationVersionRepository versionRepository = new ApplicationVersionRepository(versionPreferences, versionContext);
        Objects.requireNonNull(versionModule);
        activity.applicationVersionRepository = versionRepository;
        BroadcastUtils broadcastUtils = appComponent.broadcastUtils();
        Objects.requireNonNull(broadcastUtils, "Cannot return null from a non-@Nullable component method");
        activity.broadcastUtils = broadcastUtils;
        UseCaseDispatcher markAllDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(markAllDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<ServiceMessageApi> serviceMessageApi = serviceMessageApi();
        UseCaseDispatcher markNewsDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(markNewsDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<NewsApi> markNewsApi = newsApi();
        AppModule premiumModule = this.premiumModule;
        RealmProvider newsRealmProvider = appComponent.realmProvider();
        Objects.requireNonNull(newsRealmProvider, "Cannot return null from a non-@Nullable component method");
        NewsRealmRepository newsRealmRepository = new NewsRealmRepository(newsRealmProvider);
        Objects.requireNonNull(premiumModule);
        ServiceMessageStore serviceMessageStore = authStoreProvider.get();
        // The news repository goes through premiumModule's null check. The MarkNewsAsReadUseCase
        // also holds the cached ServiceMessageStore, so marking as read updates the shared store.
        MarkNewsAsReadUseCase markNewsAsReadUseCase = new MarkNewsAsReadUseCase(markNewsDispatcher, markNewsApi, newsRealmRepository, serviceMessageStore);
        activity.markAllServiceMessageAsReadUseCase = new MarkAllServiceMessageAsReadUseCase(markAllDispatcher, serviceMessageApi, markNewsAsReadUseCase);
        UseCaseDispatcher careerDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(careerDispatcher, "Cannot return null from a non-@Nullable component method");
        ApplicationFlagRepository careerFlagRepository = applicationFlagRepository();
        activity.setIsNeedWelriNorMarketingNaviDialogDisplayUseCase = new SetIsNeedWelriNorMarketingNaviDialogDisplayUseCase(careerDispatcher, careerFlagRepository);
        LaunchOptionHandler launchOptionHandler = new LaunchOptionHandler();
        ActivityIntentResolver launchIntentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(launchIntentResolver, "Cannot return null from a non-@Nullable component method");
        launchOptionHandler.activityIntentResolver = launchIntentResolver;
        launchOptionHandler.actionLogger = actionLogger();
        UseCaseDispatcher invitationDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(invitationDispatcher, "Cannot return null from a non-@Nullable component method");
        // The LaunchApi provider comes from its own factory, but it goes through the same builder
        // and error-handler path.
        ApiProvider<LaunchApi> launchApi = LaunchApiProviderFactory.create(networkModule, restClientBuilder(), apiErrorHandler());
        AppModule invitationModule = this.retrofitModule;
        Context invitationContext = appComponent.getContext();
        Objects.requireNonNull(invitationContext, "Cannot return null from a non-@Nullable component method");
        RealmProvider invitationRealmProvider = appComponent.realmProvider();
        Objects.requireNonNull(invitationRealmProvider, "Cannot return null from a non-@Nullable component method");
        InvitationRealmRepository invitationRealmRepository = new InvitationRealmRepository(invitationContext, invitationRealmProvider);
        Objects.requireNonNull(invitationModule);
        launchOptionHandler.invitationLaunchUseCase = new InvitationLaunchUseCase(invitationDispatcher, launchApi, invitationRealmRepository);
        UseCaseDispatcher encryptionDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(encryptionDispatcher, "Cannot return null from a non-@Nullable component method");
        Context launchEncryptionContext = appComponent.getContext();
        Objects.requireNonNull(launchEncryptionContext, "Cannot return null from a non-@Nullable component method");
        SqliteEncryptionSettingRepository encryptionSettingRepository = new SqliteEncryptionSettingRepository(launchEncryptionContext);
        launchOptionHandler.encryptDatabaseUseCase = new EncryptDatabaseUseCase(encryptionDispatcher, encryptionSettingRepository);
        UseCaseDispatcher refreshDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(refreshDispatcher, "Cannot return null from a non-@Nullable component method");
        UseCaseDispatcher personSyncDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(personSyncDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider personSyncApi = ApiProviders.create(networkModule, restClientBuilder(), PersonSyncApi.class, apiErrorHandler());
        SyncPersonUseCase syncPersonUseCase = syncPersonUseCase();
        PersonDao personSyncPersonDao = appComponent.personDao();
        Objects.requireNonNull(personSyncPersonDao, "Cannot return null from a non-@Nullable component method");
        // PersonSyncUseCase nests a new SyncPersonUseCase, which in turn nests its own
        // LoadPersonUseCase and PeopleApi provider.
        PersonSyncUseCase personSyncUseCase = new PersonSyncUseCase(personSyncDispatcher, personSyncApi, syncPersonUseCase, personSyncPersonDao);
        AppModule addressModule = this.sessionModule;
        AddressBookSource addressBookSource = appComponent.addressBookSource();
        Objects.requireNonNull(addressBookSource, "Cannot return null from a non-@Nullable component method");
        AddressBookRepository addressBookRepository = new AddressBookRepository(addressBookSource);
        Objects.requireNonNull(addressModule);
        // This overload of RefreshPersonUseCase takes a person sync use case and an address book
        // repository, unlike the one built in the NearByExchangeActivity injection.
        launchOptionHandler.refreshPersonUseCase = new RefreshPersonUseCase(refreshDispatcher, personSyncUseCase, addressBookRepository);
        UseCaseDispatcher exchangeDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(exchangeDispatcher, "Cannot return null from a non-@Nullable component method");
        // The exchange and receive use cases each get a repository from launchOptionRepository().
        // That makes two separate repositories, each with its own sync use case.
        LaunchOptionRepository exchangeOptionRepository = launchOptionRepository();
        ExchangeSettings exchangeSettings = appComponent.exchangeSettings();
        Objects.requireNonNull(exchangeSettings, "Cannot return null from a non-@Nullable component method");
        launchOptionHandler.exchangeUseCase = new LaunchOptionExchangeUseCase(exchangeDispatcher, exchangeOptionRepository, exchangeSettings);
        UseCaseDispatcher receiveDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(receiveDispatcher, "Cannot return null from a non-@Nullable component method");
        ExchangeSettings receiveExchangeSettings = appComponent.exchangeSettings();
        Objects.requireNonNull(receiveExchangeSettings, "Cannot return null from a non-@Nullable component method");
        LaunchOptionRepository receiveOptionRepository = launchOptionRepository();
        launchOptionHandler.receiveUseCase = new LaunchOptionReceiveUseCase(receiveDispatcher, receiveExchangeSettings, receiveOptionRepository);
        Feature launchFeature = appComponent.feature();
        Objects.requireNonNull(launchFeature, "Cannot return null from a non-@Nullable component method");
        launchOptionHandler.feature = launchFeature;
        activity.launchOptionHandler = launchOptionHandler;
        ActivityIntentResolver stepIntentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(stepIntentResolver, "Cannot return null from a non-@Nullable component method");
        EightSharedPreferences stepPreferences = eightSharedPreferences();
        // Cached OnboardingPreferences, handed only to the step handler.
        OnboardingPreferences onboardingPreferences = userStatusProvider.get();
        AppModule stepModule = this.preferencesModule;
        OnboardingPreferenceStore stepPreferenceStore = csvStoreProvider.get();
        Objects.requireNonNull(stepModule);
        Intrinsics.checkNotNullParameter(stepPreferenceStore, "impl");
        UserStatusStore stepUserStatusStore = appComponent.userStatusStore();
        Objects.requireNonNull(stepUserStatusStore, "Cannot return null from a non-@Nullable component method");
        ActionLogger stepActionLogger = actionLogger();
        AppModule stepStateModule = this.preferencesModule;
        EightSharedPreferences stepStatePreferences = eightSharedPreferences();
        OnboardingStepPreferences onboardingStepPreferences = new OnboardingStepPreferences(stepStatePreferences);
        Objects.requireNonNull(stepStateModule);
        // The step state wraps OnboardingStepPreferences over yet another preferences wrapper. The
        // module check before it throws only if preferencesModule is null.
        OnboardingStepState onboardingStepState = new OnboardingStepState(onboardingStepPreferences);
        activity.onBoardingBeforeProfileCardCreatedStepHandler = new OnBoardingBeforeProfileCardCreatedStepHandler(stepIntentResolver, stepPreferences, onboardingPreferences, stepPreferenceStore, stepUserStatusStore, stepActionLogger, onboardingStepState);
        ChangeUpdateNavigationKindUseCase updateNavigationUseCase = changeUpdateNavigationKindUseCase();
        activity.appUpdateHandler = new AppUpdateHandler(updateNavigationUseCase);
    }

    /**
     * Gives the social-connection screen a nikkei use case, a feed sort-and-refresh use case, use
     * cases that load and delete social accounts, the user status store, a request builder for
     * posting social accounts, a logger and the parent's request queue.
     */
    @Override
    public final void inject(ConnectFragment fragment) {
        fragment.mNikkeiUseCase = nikkeiUseCase();
        fragment.setFeedSortOrderAndRefreshUseCase = setFeedSortOrderAndRefreshUseCase();
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleMeApi> peopleMeApi = peopleMeApi();
        CardImageStorage cardImageStorage = appComponent.cardImageStorage();
        Objects.requireNonNull(cardImageStorage, "Cannot return null from a non-@Nullable component method");
        PersonCache personCache = appComponent.personCache();
        Objects.requireNonNull(personCache, "Cannot return null from a non-@Nullable component method");
        PeopleCacheReader peopleCacheReader = new PeopleCacheReader(personCache);
        fragment.loadMySocialAccountsUseCase = new LoadMySocialAccountsUseCase(dispatcher, peopleMeApi, cardImageStorage, peopleCacheReader);
        UseCaseDispatcher deleteDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(deleteDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleMeApi> deletePeopleMeApi = peopleMeApi();
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        CardImageStorage deleteCardImageStorage = appComponent.cardImageStorage();
        Objects.requireNonNull(deleteCardImageStorage, "Cannot return null from a non-@Nullable component method");
        // The delete use case gets its own PeopleMeApi provider and card image storage read,
        // separate from those of the load use case.
        fragment.deleteSocialAccountUseCase = new DeleteSocialAccountUseCase(deleteDispatcher, deletePeopleMeApi, personDao, deleteCardImageStorage);
        UserStatusStore userStatusStore = appComponent.userStatusStore();
        Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable component method");
        fragment.userStatusStore = userStatusStore;
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        ApiRequestHeaderProvider headerProvider = appComponent.apiRequestHeaderProvider();
        Objects.requireNonNull(headerProvider, "Cannot return null from a non-@Nullable component method");
        ApiHostResolver hostResolver = appComponent.apiHostResolver();
        Objects.requireNonNull(hostResolver, "Cannot return null from a non-@Nullable component method");
        BroadcastUtils broadcastUtils = appComponent.broadcastUtils();
        Objects.requireNonNull(broadcastUtils, "Cannot return null from a non-@Nullable component method");
        PersonDao requestPersonDao = appComponent.personDao();
        Objects.requireNonNull(requestPersonDao, "Cannot return null from a non-@Nullable component method");
        // The request builder takes the raw parts that an HTTP request needs (Context,
        // configuration, header provider, host resolver, BroadcastUtils, PersonDao) rather than an
        // ApiProvider. The request is then sent through the parent's request queue set below.
        fragment.postPeopleMeSocialAccountsRequestBuilder = new PostPeopleMeSocialAccountsRequest.Builder(context, configuration, headerProvider, hostResolver, broadcastUtils, requestPersonDao);
        fragment.actionLogger = actionLogger();
        HttpRequestQueue requestQueue = appComponent.requestQueue();
        Objects.requireNonNull(requestQueue, "Cannot return null from a non-@Nullable component method");
        fragment.mRequestQueue = requestQueue;
    }

    /**
     * Only the preferences wrapper is injected.
     */
    @Override
    public final void inject(SettingInviteFragment fragment) {
        fragment.eightSharedPreferences = eightSharedPreferences();
    }

    /**
     * Receives the same cached CSV status store as CsvDownloadCreateFragment, plus its own status
     * use case and logger.
     */
    @Override
    public final void inject(CsvDownloadUrlFragment fragment) {
        fragment.csvDownloadStatusStore = csvStatusStoreProvider.get();
        fragment.loadCsvCreateStatusUseCase = loadCsvCreateStatusUseCase();
        fragment.actionLogger = actionLogger();
    }

    /**
     * The premium promotion store factory is provided through premiumModule over the parent's
     * RealmProvider.
     */
    @Override
    public final void inject(CsvDownloadNonPremiumFragment fragment) {
        fragment.actionLogger = actionLogger();
        AppModule premiumModule = this.premiumModule;
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        fragment.premiumPromotionStoreFactory = PremiumPromotionStoreFactoryProvider.provide(premiumModule, realmProvider);
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        fragment.intentResolver = intentResolver;
    }

    /**
     * Gives the fragment a logger and the activity intent resolver.
     */
    @Override
    public final void inject(NikkeiShareAppealFragment fragment) {
        fragment.actionLogger = actionLogger();
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = intentResolver;
    }

    /**
     * Gives the screen the parent's Realm, an image loader, a notification logger over a new
     * ActionLogger, a PeopleMeUseCase over a fresh PeopleMeApi provider and the intent resolver.
     */
    @Override
    public final void inject(CardUpdateRemindActivity activity) {
        Realm realm = appComponent.realm();
        Objects.requireNonNull(realm, "Cannot return null from a non-@Nullable component method");
        activity.realm = realm;
        activity.eightImageLoader = eightImageLoader();
        activity.notificationActionLogger = new NotificationActionLogger(actionLogger());
        activity.peopleMeUseCase = new PeopleMeUseCase(peopleMeApi());
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
    }

    /**
     * Gives the web view screen preferences, a nikkei use case, a feed sort-and-refresh use case,
     * the configuration, a logger and the intent resolver.
     */
    @Override
    public final void inject(NikkeiWebViewActivity activity) {
        activity.sharedPreferences = eightSharedPreferences();
        activity.mNikkeiUseCase = nikkeiUseCase();
        activity.setFeedSortOrderAndRefreshUseCase = setFeedSortOrderAndRefreshUseCase();
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        activity.environmentConfiguration = configuration;
        activity.actionLogger = actionLogger();
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
    }

    /**
     * Only the preferences wrapper is injected.
     */
    @Override
    public final void inject(GoogleAuthActivity activity) {
        activity.sharedPreference = eightSharedPreferences();
    }

    /**
     * Builds the Google user info API provider by hand instead of through restClientBuilder(). It
     * starts from the cached HttpClient rather than the AuthenticatedClient that other APIs use,
     * adds a LoggingInterceptor, attaches a new converter factory and sets the base URL from a
     * string resource.
     */
    @Override
    public final void inject(GoogleAuthResultActivity activity) {
        activity.sharedPreference = eightSharedPreferences();
        ScopeKey networkModule = this.networkModule;
        ApiErrorHandler errorHandler = apiErrorHandler();
        Objects.requireNonNull(this.networkModule);
        ApiConverterFactory converterFactory = new ApiConverterFactory();
        ApiHostResolver hostResolver = appComponent.apiHostResolver();
        Objects.requireNonNull(hostResolver, "Cannot return null from a non-@Nullable component method");
        HttpClient httpClient = httpClientProvider.get();
        Objects.requireNonNull(networkModule);
        RestClient.Builder builder = new RestClient.Builder();
        HttpClient.Builder clientBuilder = httpClient.newBuilder();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Level NONE is set explicitly and checked by Kotlin's non-null parameter check before it
        // is stored on the interceptor.
        LoggingInterceptor.Level level = LoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "level");
        loggingInterceptor.level = level;
        clientBuilder.addInterceptor(loggingInterceptor);
        builder.client = new HttpClient(clientBuilder);
        builder.converterFactories.add(converterFactory);
        // The base URL is read through the host resolver's Context field. It is fixed when this
        // injection runs.
        builder.baseUrl(hostResolver.context.getString(net.eightapp.R.string.sns_google_userinfo_end_point));
        // The provider pairs the hand-built builder with the error handler created at the start of
        // this method.
        activity.googleUserInfoApiProvider = new ApiProvider<>(builder, GoogleUserInfoApi.class, errorHandler);
    }

    /**
     * Gives the screen PersonDao, the configuration, a LoadServiceMessageUseCase, a logger, the
     * intent resolver and a LinkIntentFactory. The factory gets its own intent resolver read, a
     * LinkRouter over the configuration, a second configuration read, a MyPersonIdProvider and the
     * Context.
     */
    @Override
    public final void inject(ServiceMessageDetailActivity activity) {
        PersonDao personDao = appComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        activity.personDao = personDao;
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        activity.environmentConfiguration = configuration;
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<ServiceMessageApi> serviceMessageApi = serviceMessageApi();
        activity.loadServiceMessageUseCase = new LoadServiceMessageUseCase(dispatcher, serviceMessageApi);
        activity.actionLogger = actionLogger();
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
        ActivityIntentResolver linkIntentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(linkIntentResolver, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfiguration routerConfiguration = appComponent.environmentConfiguration();
        Objects.requireNonNull(routerConfiguration, "Cannot return null from a non-@Nullable component method");
        LinkRouter linkRouter = new LinkRouter(routerConfiguration);
        EnvironmentConfiguration linkConfiguration = appComponent.environmentConfiguration();
        Objects.requireNonNull(linkConfiguration, "Cannot return null from a non-@Nullable component method");
        AppModule sessionModule = this.sessionModule;
        MyPersonRepository myPersonRepository = myPersonRepository();
        // The ID provider wraps a new MyPersonRepository built by myPersonRepository().
        MyPersonIdProvider myPersonIdProvider = new MyPersonIdProvider(myPersonRepository);
        // Passes the ID provider through the session module's hook. The link factory then receives
        // the local instance.
        MyPersonIdProviderFactory.provide(sessionModule, myPersonIdProvider);
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        activity.linkIntentFactory = new LinkIntentFactory(linkIntentResolver, linkRouter, linkConfiguration, myPersonIdProvider, context);
    }

    /**
     * Gives the screen add, update, post and my-page add use cases for educational records, a
     * SchoolSuggestionStore, the parent's edit store, the user status store and the intent
     * resolver. Each use case has its own dispatcher read and MyProfileApi provider.
     */
    @Override
    public final void inject(EditEducationalRecordActivity activity) {
        activity.addEducationalRecordUseCase = addEducationalRecordUseCase();
        UseCaseDispatcher dispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyProfileApi> myProfileApi = myProfileApi();
        EducationalRecordUpdater updater = educationalRecordUpdater();
        activity.updateEducationalRecordUseCase = new UpdateEducationalRecordUseCase(dispatcher, myProfileApi, updater);
        UseCaseDispatcher useCaseDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = useCaseDispatcher;
        ApiProvider<MyProfileApi> suggestionApi = myProfileApi();
        activity.schoolSuggestionStore = new SchoolSuggestionStore(suggestionApi);
        EditEducationalRecordStore editStore = appComponent.editEducationalRecordStore();
        Objects.requireNonNull(editStore, "Cannot return null from a non-@Nullable component method");
        activity.editEducationalRecordStore = editStore;
        UseCaseDispatcher postDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(postDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyProfileApi> postApi = myProfileApi();
        activity.postEducationalRecordUpdateUseCase = new PostEducationalRecordUpdateUseCase(postDispatcher, postApi);
        UserStatusStore userStatusStore = appComponent.userStatusStore();
        Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable component method");
        activity.userStatusStore = userStatusStore;
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = intentResolver;
        UseCaseDispatcher myPageDispatcher = appComponent.useCaseDispatcher();
        Objects.requireNonNull(myPageDispatcher, "Cannot return null from a non-@Nullable component method");
        AddEducationalRecordUseCase addUseCase = addEducationalRecordUseCase();
        EditEducationalRecordStore myPageEditStore = appComponent.editEducationalRecordStore();
        Objects.requireNonNull(myPageEditStore, "Cannot return null from a non-@Nullable component method");
        activity.myPageAddEducationalRecordUseCase = new MyPageAddEducationalRecordUseCase(myPageDispatcher, addUseCase, myPageEditStore);
    }

    /**
     * Receives the cached contacts sync store and the cached MyProfile.
     */
    @Override
    public final void inject(ContactsSyncFragment fragment) {
        fragment.contactsSyncSettingStore = contactsSyncSettingStore();
        fragment.myProfile = myProfileProvider.get();
    }

    /**
     * Receives the cached contacts sync store, preferences, a logger and the parent's
     * CardUpdateSyncObserver.
     */
    @Override
    public final void inject(ContactsSyncSettingFragment fragment) {
        fragment.contactsSyncSettingStore = contactsSyncSettingStore();
        fragment.sharedPreference = eightSharedPreferences();
        fragment.actionLogger = actionLogger();
        CardUpdateSyncObserver observer = appComponent.cardUpdateSyncObserver();
        Objects.requireNonNull(observer, "Cannot return null from a non-@Nullable component method");
        fragment.cardUpdateSyncObserver = observer;
    }

    /**
     * Receives the cached MyProfile, a logger, a premium promotion store factory over the
     * RealmProvider and the intent resolver.
     */
    @Override
    public final void inject(ContactsSyncDisabledFragment fragment) {
        fragment.myProfile = myProfileProvider.get();
        fragment.actionLogger = actionLogger();
        AppModule premiumModule = this.premiumModule;
        RealmProvider realmProvider = appComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        fragment.premiumPromotionStoreFactory = PremiumPromotionStoreFactoryProvider.provide(premiumModule, realmProvider);
        ActivityIntentResolver intentResolver = appComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        fragment.intentResolver = intentResolver;
    }

    /**
     * The service intent resolver is stored in the field serviceInteResolver, as the activity
     * names it.
     */
    @Override
    public final void inject(ContactsSyncStartActivity activity) {
        activity.myProfile = myProfileProvider.get();
        EightNewAccountManager accountManager = appComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        activity.accountManager = accountManager;
        Feature feature = appComponent.feature();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        activity.feature = feature;
        activity.serviceRunningStatusRepository = serviceRunningStatusRepository();
        ServiceIntentResolver serviceIntentResolver = appComponent.serviceIntentResolver();
        Objects.requireNonNull(serviceIntentResolver, "Cannot return null from a non-@Nullable component method");
        activity.serviceInteResolver = serviceIntentResolver;
    }

    /**
     * Receives preferences, the account manager, the Feature object, the service intent resolver
     * and the parent's CardUpdateSyncObserver.
     */
    @Override
    public final void inject(ContactsSyncInitialCheckActivity activity) {
        activity.sharedPreference = eightSharedPreferences();
        EightNewAccountManager accountManager = appComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        activity.accountManager = accountManager;
        Feature feature = appComponent.feature();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        activity.feature = feature;
        ServiceIntentResolver serviceIntentResolver = appComponent.serviceIntentResolver();
        Objects.requireNonNull(serviceIntentResolver, "Cannot return null from a non-@Nullable component method");
        activity.serviceIntentResolver = serviceIntentResolver;
        CardUpdateSyncObserver observer = appComponent.cardUpdateSyncObserver();
        Objects.requireNonNull(observer, "Cannot return null from a non-@Nullable component method");
        activity.cardUpdateSyncObserver = observer;
    }

    /**
     * Receives only a PeopleApi provider.
     */
    @Override
    public final void inject(SpammerReportActivity activity) {
        activity.peopleApiProvider = peopleApi();
    }

    /**
     * Receives only the parent's configuration.
     */
    @Override
    public final void inject(ProfileWebViewActivity activity) {
        EnvironmentConfiguration configuration = appComponent.environmentConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        activity.environmentConfiguration = configuration;
    }

    /**
     * Receives only a new image loader.
     */
    @Override
    public final void inject(ScaleImageActivity activity) {
        activity.eightImageLoader = eightImageLoader();
    }

    /**
     * The service receives the parent's PersonCache.
     */
    @Override
    public final void inject(PhoneRingViewService service) {
        PersonCache personCache = appComponent.personCache();
        Objects.requireNonNull(personCache, "Cannot return null from a non-@Nullable component method");
        service.personCache = personCache;
    }

    /**
     * Uses the dedicated PeopleApi factory but passes in the same networkModule, builder and error
     * handler as the generic path.
     */
    public final ApiProvider<PeopleApi> peopleApi() {
        return PeopleApiProviderFactory.create(networkModule, restClientBuilder(), apiErrorHandler());
    }

    /**
     * Returns the cached OnboardingStatus, the same instance SplashActivity's onboarding use case
     * holds.
     */
    @Override
    public final OnboardingStatus getOnboadingStatus() {
        return onboardingProvider.get();
    }

    /**
     * Each call builds a new PostApi provider through its dedicated factory.
     */
    public final ApiProvider<PostApi> postApi() {
        return PostApiProviderFactory.create(networkModule, restClientBuilder(), apiErrorHandler());
    }

    /**
     * Nothing is assigned; the call returns at once.
     */
    @Override
    public final void inject(CardUpdateSyncObserver observer) {}

    /**
     * Nothing is assigned; the call returns at once.
     */
    @Override
    public final void inject(AlertDialogFragment fragment) {}

    /**
     * Returns the cached ApplicationFlagRepositoryImpl after passing it through the preferences
     * module's binding hook. Every caller gets the same instance.
     */
    public final ApplicationFlagRepository applicationFlagRepository() {
        AppModule preferencesModule = this.preferencesModule;
        ApplicationFlagRepositoryImpl repository = hostProvider.get();
        ApplicationFlagBinding.provide(preferencesModule, repository);
        return repository;
    }

    /**
     * Returns the cached MyProfile, so callers of this accessor and the injected screens see one
     * object.
     */
    @Override
    public final MyProfile myProfile() {
        return myProfileProvider.get();
    }

    /**
     * Despite its name, it yields the parent's ActionLogDao. It is used only as the DAO input of
     * locationSource.
     */
    public static final class CoreDataProvider implements Provider {
        public final AppComponent2 component;

        public CoreDataProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Reads the parent again on each get(), and caches nothing itself. A null from the parent
         * throws here, when the factory using it builds its value.
         */
        @Override
        public final Object get() {
            ActionLogDao actionLogDao = component.actionLogDao();
            Objects.requireNonNull(actionLogDao, "Cannot return null from a non-@Nullable component method");
            return actionLogDao;
        }
    }

    /**
     * Adapts the parent's UseCaseDispatcher to javax.inject.Provider for locationSource.
     */
    public static final class UseCaseDispatcherProvider implements Provider {
        public final AppComponent2 component;

        public UseCaseDispatcherProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * No caching here; each get() reads the parent again. The raw Provider type returns
         * Object, so the receiving factory casts the value.
         */
        @Override
        public final Object get() {
            UseCaseDispatcher dispatcher = component.useCaseDispatcher();
            Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
            return dispatcher;
        }
    }

    /**
     * Yields the parent's TrackingClient for SessionManagerFactory.
     */
    public static final class TrackingProvider implements Provider {
        public final AppComponent2 component;

        public TrackingProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Fails with the standard NullPointerException if the parent has no TrackingClient, at the
         * moment the SessionManager is first built.
         */
        @Override
        public final Object get() {
            TrackingClient trackingClient = component.trackingClient();
            Objects.requireNonNull(trackingClient, "Cannot return null from a non-@Nullable component method");
            return trackingClient;
        }
    }

    /**
     * Yields the parent's Context. It feeds the OnboardingStatus and flag repository factories and
     * both action-log factories.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent2 component;

        public ContextProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Reads the Context again on every get() and adds no caching; the DoubleCheck wrappers
         * around the consumers do the caching.
         */
        @Override
        public final Object get() {
            Context context = component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Yields the parent's EnvironmentConfiguration for AuthInterceptorFactory.
     */
    public static final class EnvironmentProvider implements Provider {
        public final AppComponent2 component;

        public EnvironmentProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Read when the interceptor factory builds its value, not when this provider is
         * constructed.
         */
        @Override
        public final Object get() {
            EnvironmentConfiguration configuration = component.environmentConfiguration();
            Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
            return configuration;
        }
    }

    /**
     * Yields the parent's EightNewAccountManager for AuthInterceptorFactory and
     * SessionManagerFactory.
     */
    public static final class AccountManagerProvider implements Provider {
        public final AppComponent2 component;

        public AccountManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Standard null-checked pass-through; each get() reads the parent.
         */
        @Override
        public final Object get() {
            EightNewAccountManager accountManager = component.accountManager();
            Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
            return accountManager;
        }
    }

    /**
     * Despite its name, it yields the parent's ApiHostResolver; it is the host input of
     * AuthInterceptorFactory.
     */
    public static final class UserSessionProvider implements Provider {
        public final AppComponent2 component;

        public UserSessionProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Reads the host resolver again on each get(). A factory that stores the value keeps
         * whatever instance the parent returned at that time.
         */
        @Override
        public final Object get() {
            ApiHostResolver hostResolver = component.apiHostResolver();
            Objects.requireNonNull(hostResolver, "Cannot return null from a non-@Nullable component method");
            return hostResolver;
        }
    }

    /**
     * Yields the parent's PersonDao for the profile, action-log and session-manager factories.
     */
    public static final class PersonDaoProvider implements Provider {
        public final AppComponent2 component;

        public PersonDaoProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Standard null-checked pass-through; each get() reads the parent.
         */
        @Override
        public final Object get() {
            PersonDao personDao = component.personDao();
            Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
            return personDao;
        }
    }

    /**
     * Yields the parent's RealmProvider as the third input of PersonServiceFactory.
     */
    public static final class RealmManagerProvider implements Provider {
        public final AppComponent2 component;

        public RealmManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Standard null-checked pass-through; each get() reads the parent.
         */
        @Override
        public final Object get() {
            RealmProvider realmProvider = component.realmProvider();
            Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
            return realmProvider;
        }
    }

    /**
     * Yields the parent's JsonConverter for the preferences factory and the OnboardingPreferences
     * factory.
     */
    public static final class GsonProvider implements Provider {
        public final AppComponent2 component;

        public GsonProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Standard null-checked pass-through; each get() reads the parent.
         */
        @Override
        public final Object get() {
            JsonConverter gson = component.gson();
            Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Yields the parent's SharedPreferences, the storage that the preferences factory wraps.
     */
    public static final class SharedPreferencesProvider implements Provider {
        public final AppComponent2 component;

        public SharedPreferencesProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Standard null-checked pass-through; each get() reads the parent.
         */
        @Override
        public final Object get() {
            SharedPreferences preferences = component.sharedPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    /**
     * Despite its name, it yields the parent's CardSqliteDataSource; it is the first input of
     * PersonServiceFactory.
     */
    public static final class RealmConfigProvider implements Provider {
        public final AppComponent2 component;

        public RealmConfigProvider(AppComponent2 component) {
            this.component = component;
        }

        /**
         * Standard null-checked pass-through; each get() reads the parent.
         */
        @Override
        public final Object get() {
            CardSqliteDataSource cardSqliteDataSource = component.cardSqliteDataSource();
            Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
            return cardSqliteDataSource;
        }
    }
}
