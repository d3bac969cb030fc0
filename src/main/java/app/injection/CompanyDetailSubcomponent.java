/*
 * Wires the company detail screen. The constructor builds a graph of provider and factory objects
 * from the parent AppComponent and the activity holder, and inject(Object) hands a
 * CompanyDetailActivity its binders, adapters and use-case objects. Most constructor fields end up
 * as arguments to the PostItemsAdapter built in inject, some passed directly and some through
 * ProviderCache.lazy. The header, info and section binders are instead built anew on each
 * injection by the provide/create helper methods, which read the parent's dependencies object and
 * turn a null result into a NullPointerException. The constructor must keep its order because each
 * field reads fields assigned above it, and inject expects the holder's activity to also implement
 * FollowActions and CompanyTeamActions.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import supply.Supplier;

import api.client.ApiProvider;
import api.client.CompanyApi;
import app.actionlog2.ActionLogServiceFactory;
import app.ads.Dispatcher;
import app.ads.NetworkFactory;
import app.ads.ProfileNetwork;
import postactions.AnalyticsFactory;
import app.background.BackgroundServiceFactory;
import app.concurrent.tasks.TaskServiceProvider;
import app.deeplink.SchedulerFactory;
import app.di.component.CompanyDetailActivityHolder;
import app.di.component.CompanyDetailActivityProvider;
import app.di.component.EmptyIterableList;
import app.di.component.ImplInstanceProvider;
import app.di.component.ScreenFactoryProvider;
import app.di.factories.EventParticipantsController;
import app.di.factories.SyncServiceFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.ScreenDependencyFactory;
import app.di.factory.UseCaseFactory;
import app.di.factory.UseCaseFactory2;
import app.di.provider.ProviderFactory;
import app.di.providers.ActivityDataProvider;
import app.di.providers.WelriNorProvider;
import app.di.providers.SessionAndMentionProvider;
import app.di3.TimelineViewModelFactory;
import app.dispatch.DependencyProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.eventparticipant.ModuleFactoryProvider;
import app.factory.CompanyLogoBinder;
import app.factory.ConverterFactory;
import app.factory.DepartmentTitleBinder;
import app.factory.ResourceServiceFactory;
import app.factory.UserIconBinder;
import app.feed2.SummaryFeedSource;
import app.fenrabex.PresenterFactory;
import app.image.glide.ImageLoader2;
import app.image.glide.ImageLoaderFactory;
import app.injector2.PostProviderFactory;
import app.mapping2.FactoryProvider;
import app.model5.RealmProvider;
import app.net.ApiProviderFactory;
import app.person4.PersonCacheServiceFactory;
import app.personDetail.injection.CareerProfileFactory;
import app.persons2.ServiceProvider;
import app.post.item2.FeedPresenterFactory;
import app.provider2.StoreSwitchingProvider;
import app.sources.SourceServiceFactory;
import app.ui3.ItemProviderFactory;
import app.ui3.ResolverDependencyProvider;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;
import app.view.ReleaseFeatureGate;
import avatar.AvatarLoader;
import cardinfo.CareerTabBinder;
import cardinfo.RawCardInfoBinder;
import chart.ChartFactory;
import company.detail.CompanyDetailBinder;
import company.detail.CompanyHeaderBinder;
import company.detail.CompanyInfoBinder;
import company.detail.CompanyTeamActions;
import company.detail.FollowActions;
import company.info.CompanyInfoRepository;
import company.page.CompanyPageItemsFlow;
import company.page.CompanyStatusFlow;
import company.page.CompanyStatusSource;
import company.session.CompanyRefresher;
import company.timeline.CompanyTimelineStore;
import company2.CompanyStatusStoreFactory;
import app.company3.CompanyFollowCommand;
import app.company3.CompanyLoader;
import app.company3.CompanyMemberLoader;
import app.company3.CompanyUnfollowCommand;
import app.company4.CompanyCachedLoader;
import app.company4.CompanyDetailLoader;
import app.company4.CompanyStatusLoader;
import dorvavo.DorvaVoFlow;
import detailsection.MembersSectionBinder;
import detailsection.OverviewSectionBinder;
import di.providers.ModelProviderFactory;
import di.providers.ScreenAdapterFactory;
import di.providers.ScreenServiceFactory;
import di.providers.ServiceProviderFactory;
import follow.FollowButtonBinder;
import header.HeaderSectionBinder;
import inject.ProviderCache;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailAdapter;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.post.ui.PostItemsAdapter;
import personid.PersonIdProvider;
import post.item.binding.ContextProvider;
import post.item.binding.FiveArgProvider;
import post.item.binding.FourArgOneProvider;
import post.item.binding.FourArgProvider;
import post.item.binding.NineArgProvider;
import post.item.binding.PostDetailFactory;
import post.item.binding.PostItemFactory;
import post.item.binding.PostListFactory;
import post.item.binding.SevenArgOneProvider;
import post.item.binding.SevenArgTwoProvider;
import post.item.binding.SwitchingContextProvider;
import post.item.binding.SwitchingProvider;
import post.item.binding.SwitchingSqliteProvider;
import post.item.binding.SwitchingYoProvider;
import post.item.binding.VariantProvider;
import fenbera.ui.SwitchingProviderFactory;
import screen.ActivityHolder;
import team.TeamSectionBinder;

/**
 * Implements the raw AndroidInjector type, so inject receives an untyped Object and casts it
 * itself; one instance is tied to one activity holder, whose company id several methods read again
 * on each call.
 */
public final class CompanyDetailSubcomponent
  implements AndroidInjector {

/**
 * Source of the app-wide providers and of the dependencies object; the helper methods below call
 * into it on every invocation rather than keeping results in this class.
 */
public final AppComponent parentComponent;

/**
 * Holds the screen's activity; the constructor hands the holder to several providers, and the
 * binders read activityModule.activity, failing with NullPointerException if it is null at
 * injection time.
 */
public final CompanyDetailActivityHolder activityModule;

/**
 * Built from the holder before repositoryProvider and imageLoader, which both take it as an
 * argument; if it were assigned later they would receive null.
 */
public ActivityDataProvider companyIdModule;

/**
 * Kept as a Supplier returned by ProviderCache.wrap; inject calls get() on it to obtain the first
 * CompanyDetailAdapter argument.
 */
public Supplier<CompanyPageItemsFlow> repositoryProvider;

/**
 * Shared input of companyUpdateNotifier, hiringRequirementsRepository, authProvider and
 * notificationStore.
 */
public WelriNorProvider requestModule;

public SessionAndMentionProvider cacheModule;

public TaskServiceProvider transactionServiceProvider;

public ApiProviderFactory userModule;

/**
 * Input to companyDetailUseCase, companyTimelineUseCase and, much later, contentLinkFactory, so it
 * has to be among the first fields assigned.
 */
public UseCaseFactory2 companyRepository;

public ScreenDependencyFactory companyDetailUseCase;

public UseCaseFactory companyTimelineUseCase;

public StoreSwitchingProvider companyAccessCheck;

public DependencyProvider companyFollowCheck;

public AnalyticsFactory companyUpdateNotifier;

public RepositoryFactory hiringRequirementsRepository;

/**
 * Central node of the graph: made from the holder and hiringRequirementsRepository, then passed to
 * dataSourceFactory and to most providers assigned after it.
 */
public PostProviderFactory networkRequestFactory;

/**
 * Derived from networkRequestFactory and in turn the input to companyPersonsRepository,
 * cacheStore, userStatusRepository and many later providers.
 */
public PersonIdProvider dataSourceFactory;

public FactoryProvider companyPersonsRepository;

/**
 * Built from ten parent providers; feeds sessionStore, the converter and scheduler variants and
 * several content providers.
 */
public ImageLoaderFactory databaseHelper;

public ServiceProvider sessionStore;

/**
 * cacheStore and cachePolicy share the Dispatcher type but come from different factory methods:
 * this one from dataSourceFactory and sessionStore, cachePolicy from the context and settings
 * providers. The type alone does not tell them apart.
 */
public Dispatcher cacheStore;

public Dispatcher cachePolicy;

/**
 * Made from dataSourceFactory and cachePolicy; nearly every post-item provider takes it as an
 * argument.
 */
public ProviderFactory userStatusRepository;

public ScreenAdapterFactory screenAdapterFactory;

/**
 * Four fields have the ConverterFactory type: this one (createFirst from databaseHelper),
 * converterFactory2 (createSixth from databaseHelper), eventBus (createFifth from
 * networkRequestFactory) and contentTrackerFactory (createSecond from sessionStore).
 */
public ConverterFactory converterFactory;

public ModelProviderFactory modelProviderFactory;

public SchedulerFactory schedulerFactory;

/**
 * postActionUseCase has the same type but is built by VariantProvider.create with postRepository
 * instead of schedulerFactory.
 */
public VariantProvider variantProvider;

public FactoryProvider factoryProvider2;

public NetworkFactory networkFactory;

public ConverterFactory converterFactory2;

public FeedPresenterFactory feedPresenterFactory;

public PostDetailFactory postDetailFactory;

public ItemProviderFactory itemProviderFactory;

/**
 * Three fields have the SwitchingProvider type: this one (ofCase0), contentActionUseCase (ofCase1)
 * and personActionUseCase (ofCase2). They sit at different PostItemsAdapter positions, where
 * swapping them would still compile.
 */
public SwitchingProvider companyUpdateRepository;

public PostListFactory companyFollowRepository;

public CareerProfileFactory companyMemberRepository;

/**
 * Four fields have the ServiceProvider type, told apart only by factory method: sessionStore
 * (forKind1), companyImageProvider (forKind9), this one (forKind10) and companyCacheProvider
 * (forKind11).
 */
public ServiceProvider companyTimelineRepository;

public SwitchingProviderFactory companyTimelineCache;

public ActionLogServiceFactory imageLoader;

public ServiceProvider companyImageProvider;

public ConverterFactory eventBus;

/**
 * Differs from its neighbours in the post-item group only by taking eventBus as its extra input.
 */
public SwitchingContextProvider postUseCase;

public NetworkFactory postRepository;

public VariantProvider postActionUseCase;

/**
 * Built from the activity holder alone; the first input to stringResolver.
 */
public CompanyDetailActivityProvider dateFormatter;

public ScreenServiceFactory timeProvider;

public ResourceServiceFactory resourceProvider;

public ResolverDependencyProvider stringResolver;

/**
 * notificationStore has the same ChartFactory type but is made by createChartFactory from
 * requestModule, session and settings.
 */
public ChartFactory analyticsTracker;

public ActionLogServiceFactory imageRepository;

public SwitchingSqliteProvider postDetailUseCase;

public ScreenAdapterFactory contactRepository;

public ProviderFactory personRepository;

public SevenArgTwoProvider personUseCase;

public SwitchingYoProvider personListUseCase;

public SwitchingProvider personActionUseCase;

public SevenArgOneProvider personStatusUseCase;

/**
 * transactionServiceProvider shares this TaskServiceProvider type but is built by
 * createAlternateFactory from three parent providers, whereas this one is built from
 * dataSourceFactory, networkRequestFactory and sessionStore.
 */
public TaskServiceProvider companyMapper;

public FourArgOneProvider companyViewModel;

public ServiceProvider companyCacheProvider;

public ScreenDependencyFactory companyListProvider;

public TimelineViewModelFactory companyListUseCase;

public SchedulerFactory appSettings;

public ServiceProviderFactory featureFlags;

public NetworkFactory httpClientProvider;

/**
 * Made from the parent's transaction and dispatcher providers; used only as an input to
 * authProvider.
 */
public Dispatcher tokenProvider;

public PresenterFactory authProvider;

/**
 * Depends on appSettings, featureFlags, networkConfig and authProvider, so unlike its
 * PostItemsAdapter neighbours it draws on neither networkRequestFactory nor dataSourceFactory.
 */
public ScreenDependencyFactory companyPostUseCase;

public ScreenServiceFactory contentRepository;

public RepositoryFactory contentUseCase;

public PersonCacheServiceFactory contentCache;

public ItemProviderFactory contentMapper;

public SourceServiceFactory contentPresenter;

public ScreenServiceFactory contentStore;

public FiveArgProvider contentDisplayUseCase;

public ApiProviderFactory contentFetchUseCase;

public FourArgProvider contentListUseCase;

/**
 * Extra input that sets contentActionUseCase apart from the other ofCase providers.
 */
public UseCaseFactory2 contentLoader;

public SwitchingProvider contentActionUseCase;

/**
 * Built from four parent presenter providers and consumed by contentSyncUseCase.
 */
public PresenterFactory contentSource;

public PostItemFactory contentSyncUseCase;

public SourceServiceFactory contentSearchUseCase;

public ContextProvider contentShareUseCase;

public UseCaseFactory2 contentReportUseCase;

public SourceServiceFactory contentLikeUseCase;

public ProviderFactory contentTagRepository;

/**
 * Shared by badgeViewModel and badgeListUseCase; it reuses companyRepository from the start of the
 * constructor.
 */
public BackgroundServiceFactory contentLinkFactory;

public ConverterFactory contentTrackerFactory;

public SchedulerFactory contentNavigator;

public ModuleFactoryProvider notificationFactory;

public ChartFactory notificationStore;

/**
 * Supplier from ProviderCache.wrap, passed as is into badgeCounter.
 */
public Supplier<EventParticipantsController.ParticipantActions> notificationProvider;

public ProfileNetwork badgeFactory;

public SyncServiceFactory badgeCounter;

public ItemProviderFactory badgeRepository;

/**
 * Combines badgeCounter and badgeRepository; both badge fields assigned after it take it as their
 * last argument, which is why they come at the very end.
 */
public RepositoryFactory badgeUseCase;

public NineArgProvider badgeViewModel;

public SourceServiceFactory badgeListUseCase;

/**
 * Java leaves unassigned reference fields null, so the statement order below is a dependency
 * order: moving an assignment above the field it reads would pass null into that factory call
 * instead of failing to compile.
 */
public CompanyDetailSubcomponent(AppComponent parentComponent,
    CompanyDetailActivityHolder activityModule) {
  this.parentComponent = parentComponent;
  this.activityModule = activityModule;
  this.companyIdModule = new ActivityDataProvider(activityModule, 3);
  // companyIdModule, assigned on the line above, is an argument here, as are two parent providers.
  this.repositoryProvider = ProviderCache.wrap(new ScreenFactoryProvider(activityModule, parentComponent.personServiceFactory, companyIdModule, parentComponent.friendCardProvider, 0));
  this.requestModule = new WelriNorProvider(activityModule, 3);
  this.cacheModule = new SessionAndMentionProvider(activityModule, 3);
  // This field and userModule take the same three parent providers but are built by different
  // factory methods on different classes.
  this.transactionServiceProvider = TaskServiceProvider.createAlternateFactory(parentComponent.transactionProvider, parentComponent.requestQueueProvider, parentComponent.prefsProvider);
  this.userModule = ApiProviderFactory.createRepository(parentComponent.transactionProvider, parentComponent.requestQueueProvider, parentComponent.prefsProvider);
  // Built first so that the two use-case factories below can take it as their last argument.
  this.companyRepository = UseCaseFactory2.create(parentComponent.transactionProvider, parentComponent.dataProvider, parentComponent.configProvider);
  this.companyDetailUseCase = ScreenDependencyFactory.create(parentComponent.transactionProvider, parentComponent.dataProvider, parentComponent.configProvider, companyRepository);
  this.companyTimelineUseCase = UseCaseFactory.create(parentComponent.transactionProvider, parentComponent.dataProvider, parentComponent.configProvider, companyRepository);
  this.companyAccessCheck = StoreSwitchingProvider.of(parentComponent.storeProvider);
  this.companyFollowCheck = DependencyProvider.create(parentComponent.sessionProvider, companyAccessCheck, parentComponent.storeProvider, parentComponent.cardProvider, parentComponent.contextProvider);
  // Takes twelve inputs, and every field from requestModule through companyFollowCheck reaches it
  // either directly or through another field, so all of them must be assigned before this line.
  this.companyUpdateNotifier = AnalyticsFactory.create(requestModule, parentComponent.analyticsProvider, parentComponent.sessionProvider, cacheModule, transactionServiceProvider, userModule, parentComponent.eventProvider, parentComponent.settingsProvider, parentComponent.imageProvider, companyDetailUseCase, companyTimelineUseCase, companyFollowCheck);
  this.hiringRequirementsRepository = RepositoryFactory.createKindFour(requestModule, parentComponent.sessionProvider, companyUpdateNotifier, parentComponent.settingsProvider, parentComponent.eventProvider);
  // Chain requestModule → companyUpdateNotifier → hiringRequirementsRepository →
  // networkRequestFactory → dataSourceFactory; most later fields depend on its end.
  this.networkRequestFactory = new PostProviderFactory(activityModule, hiringRequirementsRepository, 3);
  this.dataSourceFactory = new PersonIdProvider(activityModule, networkRequestFactory, 2);
  this.companyPersonsRepository = FactoryProvider.newCase3(parentComponent.contextProvider, dataSourceFactory);
  // Arguments are positional parent providers; several have distinct roles, so their order must
  // match ImageLoaderFactory.create.
  this.databaseHelper = ImageLoaderFactory.create(parentComponent.cacheProvider, parentComponent.apiClientProvider, parentComponent.contextProvider, parentComponent.userProvider, parentComponent.pageProvider, parentComponent.storeProvider, parentComponent.navigationProvider, parentComponent.localeProvider, parentComponent.clockProvider, parentComponent.hostProvider);
  this.sessionStore = ServiceProvider.forKind1(databaseHelper, parentComponent.bitmapProvider);
  this.cacheStore = Dispatcher.createCacheStore(dataSourceFactory, sessionStore);
  this.cachePolicy = Dispatcher.createDispatcherForContext(parentComponent.contextProvider, parentComponent.settingsProvider);
  this.userStatusRepository = ProviderFactory.createKindFive(dataSourceFactory, cachePolicy);
  this.screenAdapterFactory = ScreenAdapterFactory.createVariant5(parentComponent.contextProvider, dataSourceFactory, networkRequestFactory, parentComponent.settingsProvider);
  this.converterFactory = ConverterFactory.createFirst(databaseHelper);
  this.modelProviderFactory = ModelProviderFactory.createVariant3(sessionStore, converterFactory, cachePolicy, networkRequestFactory);
  this.schedulerFactory = SchedulerFactory.createSchedulerForStore(databaseHelper);
  // The post-item providers from here on share a base argument list (companyPersonsRepository,
  // cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory,
  // networkRequestFactory, networkConfig) and mostly differ in one extra input, here
  // schedulerFactory.
  this.variantProvider = VariantProvider.createSecond(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, schedulerFactory, networkRequestFactory, parentComponent.networkConfig);
  this.factoryProvider2 = FactoryProvider.newCase2(dataSourceFactory, converterFactory);
  this.networkFactory = NetworkFactory.createNetworkFactory(dataSourceFactory, databaseHelper);
  this.converterFactory2 = ConverterFactory.createSixth(databaseHelper);
  // Must be built before postDetailFactory, whose extra input it is.
  this.feedPresenterFactory = FeedPresenterFactory.create(networkRequestFactory, cacheStore, factoryProvider2, userStatusRepository, networkFactory, converterFactory2);
  this.postDetailFactory = PostDetailFactory.create(companyPersonsRepository, cacheStore, userStatusRepository, feedPresenterFactory, screenAdapterFactory, modelProviderFactory, networkRequestFactory, parentComponent.networkConfig);
  this.itemProviderFactory = ItemProviderFactory.createFactory5(databaseHelper, networkRequestFactory);
  // This line and the next two pass identical eight-argument lists, itemProviderFactory being the
  // extra input, and differ only in the factory class that receives them.
  this.companyUpdateRepository = SwitchingProvider.ofCase0(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, networkRequestFactory, itemProviderFactory, parentComponent.networkConfig);
  this.companyFollowRepository = PostListFactory.create(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, networkRequestFactory, itemProviderFactory, parentComponent.networkConfig);
  this.companyMemberRepository = CareerProfileFactory.create(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, networkRequestFactory, itemProviderFactory, parentComponent.networkConfig);
  this.companyTimelineRepository = ServiceProvider.forKind10(databaseHelper, networkRequestFactory);
  // Nine arguments: the base list plus companyTimelineRepository and the settings provider.
  this.companyTimelineCache = SwitchingProviderFactory.createSequential(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, networkRequestFactory, companyTimelineRepository, parentComponent.networkConfig, parentComponent.settingsProvider);
  // Uses companyIdModule, so this factory reads the same company id source as repositoryProvider.
  this.imageLoader = new ActionLogServiceFactory(activityModule, companyIdModule, parentComponent.transactionProvider, parentComponent.actionLogDataProvider, parentComponent.moduleProvider);
  this.companyImageProvider = ServiceProvider.forKind9(imageLoader, parentComponent.networkConfig);
  this.eventBus = ConverterFactory.createFifth(networkRequestFactory);
  this.postUseCase = SwitchingContextProvider.create(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, eventBus, networkRequestFactory, parentComponent.networkConfig);
  this.postRepository = NetworkFactory.createNetworkFactoryForContext(networkRequestFactory, parentComponent.contextProvider);
  this.postActionUseCase = VariantProvider.create(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, networkRequestFactory, postRepository, parentComponent.networkConfig);
  this.dateFormatter = new CompanyDetailActivityProvider(activityModule);
  this.timeProvider = ScreenServiceFactory.createVariant5(parentComponent.contextProvider, databaseHelper, parentComponent.storeProvider);
  this.resourceProvider = ResourceServiceFactory.createFirst(parentComponent.contextProvider);
  // Chain dateFormatter, timeProvider and resourceProvider → stringResolver → analyticsTracker →
  // imageRepository.
  this.stringResolver = ResolverDependencyProvider.create(dateFormatter, timeProvider, resourceProvider, parentComponent.settingsProvider, sessionStore);
  this.analyticsTracker = ChartFactory.createChart(networkRequestFactory, stringResolver, parentComponent.settingsProvider);
  this.imageRepository = ActionLogServiceFactory.create(userStatusRepository, networkRequestFactory, analyticsTracker, parentComponent.networkConfig);
  // Starts from factoryProvider2 instead of companyPersonsRepository and cacheStore, and takes
  // schedulerFactory like variantProvider.
  this.postDetailUseCase = SwitchingSqliteProvider.create(factoryProvider2, userStatusRepository, schedulerFactory, screenAdapterFactory, modelProviderFactory, networkRequestFactory, parentComponent.networkConfig);
  this.contactRepository = ScreenAdapterFactory.createVariant6(parentComponent.contextProvider, dataSourceFactory, databaseHelper, parentComponent.settingsProvider);
  this.personRepository = ProviderFactory.createKindSix(parentComponent.contextProvider, dataSourceFactory);
  // personUseCase and personListUseCase receive the same seven arguments; personActionUseCase adds
  // companyPersonsRepository and cacheStore, and personStatusUseCase keeps only cacheStore.
  this.personUseCase = SevenArgTwoProvider.create(factoryProvider2, userStatusRepository, contactRepository, personRepository, screenAdapterFactory, networkRequestFactory, parentComponent.networkConfig);
  this.personListUseCase = SwitchingYoProvider.create(factoryProvider2, userStatusRepository, contactRepository, personRepository, screenAdapterFactory, networkRequestFactory, parentComponent.networkConfig);
  this.personActionUseCase = SwitchingProvider.ofCase2(companyPersonsRepository, cacheStore, userStatusRepository, contactRepository, personRepository, screenAdapterFactory, networkRequestFactory, parentComponent.networkConfig);
  this.personStatusUseCase = SevenArgOneProvider.create(cacheStore, userStatusRepository, contactRepository, personRepository, screenAdapterFactory, networkRequestFactory, parentComponent.networkConfig);
  this.companyMapper = TaskServiceProvider.createServiceFactory(dataSourceFactory, networkRequestFactory, sessionStore);
  this.companyViewModel = new FourArgOneProvider(userStatusRepository, networkRequestFactory, companyMapper, parentComponent.networkConfig);
  this.companyCacheProvider = ServiceProvider.forKind11(dataSourceFactory, networkRequestFactory);
  this.companyListProvider = ScreenDependencyFactory.createTertiary(parentComponent.contextProvider, dataSourceFactory, databaseHelper, networkRequestFactory);
  this.companyListUseCase = TimelineViewModelFactory.create(userStatusRepository, networkRequestFactory, companyCacheProvider, companyListProvider, parentComponent.networkConfig);
  // appSettings and featureFlags both come from the parent deeplink provider and feed
  // companyPostUseCase together with authProvider.
  this.appSettings = SchedulerFactory.createSchedulerForHost(parentComponent.deeplinkProvider);
  this.featureFlags = ServiceProviderFactory.createVariant6(parentComponent.deeplinkProvider);
  this.httpClientProvider = NetworkFactory.createNetwork(parentComponent.transactionProvider, parentComponent.contextProvider);
  this.tokenProvider = Dispatcher.createDispatcher(parentComponent.transactionProvider, parentComponent.dispatcherProvider);
  this.authProvider = PresenterFactory.createPresenterFactory(requestModule, parentComponent.sessionProvider, httpClientProvider, tokenProvider);
  this.companyPostUseCase = ScreenDependencyFactory.createSecondary(appSettings, featureFlags, parentComponent.networkConfig, authProvider);
  this.contentRepository = ScreenServiceFactory.createVariant3(dataSourceFactory, databaseHelper, parentComponent.settingsProvider);
  this.contentUseCase = RepositoryFactory.createKindSix(userStatusRepository, contentRepository, dataSourceFactory, parentComponent.networkConfig);
  this.contentCache = PersonCacheServiceFactory.createFourth(databaseHelper, dataSourceFactory, parentComponent.settingsProvider);
  this.contentMapper = ItemProviderFactory.createFactory4(contentCache, dataSourceFactory);
  this.contentPresenter = SourceServiceFactory.forNetworkSource(userStatusRepository, networkRequestFactory, parentComponent.networkConfig, parentComponent.settingsProvider, contentMapper);
  this.contentStore = ScreenServiceFactory.createVariant2(contentCache, dataSourceFactory, parentComponent.settingsProvider);
  this.contentDisplayUseCase = FiveArgProvider.create(userStatusRepository, networkRequestFactory, parentComponent.networkConfig, contentStore, parentComponent.settingsProvider);
  this.contentFetchUseCase = ApiProviderFactory.createGateway(dataSourceFactory, contentCache, parentComponent.settingsProvider);
  this.contentListUseCase = new FourArgProvider(networkRequestFactory, parentComponent.networkConfig, contentFetchUseCase, parentComponent.settingsProvider);
  this.contentLoader = UseCaseFactory2.createTertiary(networkRequestFactory, timeProvider, parentComponent.settingsProvider);
  // Base list plus contentLoader, which therefore has to be assigned before this line.
  this.contentActionUseCase = SwitchingProvider.ofCase1(companyPersonsRepository, cacheStore, userStatusRepository, screenAdapterFactory, modelProviderFactory, contentLoader, networkRequestFactory, parentComponent.networkConfig);
  this.contentSource = PresenterFactory.createPresenter(parentComponent.transactionProvider, parentComponent.presenterProvider, parentComponent.presenterDependency, parentComponent.presenterSource);
  // Nine inputs, including contentSource and cachePolicy; the order must match
  // PostItemFactory.create.
  this.contentSyncUseCase = PostItemFactory.create(parentComponent.networkConfig, networkRequestFactory, contentSource, cachePolicy, dataSourceFactory, databaseHelper, parentComponent.postProvider, parentComponent.postDetailProvider, parentComponent.settingsProvider);
  this.contentSearchUseCase = SourceServiceFactory.forStorageSource(userStatusRepository, databaseHelper, dataSourceFactory, parentComponent.networkConfig, converterFactory);
  this.contentShareUseCase = ContextProvider.create(parentComponent.contextProvider, userStatusRepository, networkRequestFactory, parentComponent.networkConfig, sessionStore, parentComponent.settingsProvider);
  this.contentReportUseCase = UseCaseFactory2.createSecondary(parentComponent.contextProvider, dataSourceFactory, databaseHelper);
  this.contentLikeUseCase = SourceServiceFactory.forCacheSource(contentReportUseCase, userStatusRepository, networkRequestFactory, parentComponent.networkConfig, parentComponent.settingsProvider);
  this.contentTagRepository = ProviderFactory.createKindFour(dataSourceFactory, parentComponent.settingsProvider);
  this.contentLinkFactory = BackgroundServiceFactory.createKindOne(parentComponent.transactionProvider, parentComponent.backgroundProvider, companyRepository);
  this.contentTrackerFactory = ConverterFactory.createSecond(sessionStore);
  this.contentNavigator = SchedulerFactory.createScheduler(contentTrackerFactory);
  this.notificationFactory = ModuleFactoryProvider.of(parentComponent.contextProvider);
  this.notificationStore = ChartFactory.createChartFactory(requestModule, parentComponent.sessionProvider, parentComponent.settingsProvider);
  // Wraps an ImplInstanceProvider built from the holder and notificationStore.
  this.notificationProvider = ProviderCache.wrap(new ImplInstanceProvider(activityModule, notificationStore));
  this.badgeFactory = ProfileNetwork.createProfileNetwork(parentComponent.contextProvider);
  // Gathers contentNavigator, notificationFactory, notificationProvider and badgeFactory with the
  // context and settings providers.
  this.badgeCounter = SyncServiceFactory.create(contentNavigator, notificationFactory, parentComponent.contextProvider, notificationProvider, parentComponent.settingsProvider, badgeFactory);
  this.badgeRepository = ItemProviderFactory.createFactory3(parentComponent.settingsProvider, dataSourceFactory);
  this.badgeUseCase = RepositoryFactory.createKindFive(badgeCounter, badgeRepository, parentComponent.stateProvider, dataSourceFactory, parentComponent.settingsProvider);
  // badgeViewModel and badgeListUseCase both end with badgeUseCase and both use
  // contentLinkFactory.
  this.badgeViewModel = NineArgProvider.create(companyPersonsRepository, cacheStore, userStatusRepository, modelProviderFactory, contentTagRepository, contentLinkFactory, networkRequestFactory, parentComponent.settingsProvider, badgeUseCase);
  this.badgeListUseCase = SourceServiceFactory.forLocalSource(companyPersonsRepository, cacheStore, contentLinkFactory, networkRequestFactory, parentComponent.settingsProvider, badgeUseCase);
}

/**
 * Builds a new CompanyInfoRepository from the holder's company id and the parent's realm provider
 * and returns it as DorvaVoFlow. A null realm provider or companyModule throws
 * NullPointerException before anything is built. inject calls this twice, so the header binder and
 * the info binder each get their own instance.
 */
public final DorvaVoFlow provideCompanyParams() {
  CompanyDetailActivityHolder module = activityModule;
  RealmProvider realmProvider = Objects.requireNonNull(parentComponent.dependencies.getRealmProvider(), "Cannot return null from a non-@Nullable component method");
  // Only a presence check; the module itself is not read here.
  Objects.requireNonNull(parentComponent.companyModule);
  CompanyId id = ActivityDataProvider.provideCompanyId(activityModule);
  Objects.requireNonNull(module);
  return new CompanyInfoRepository(id, realmProvider);
}

/**
 * Gets the parent's status source and casts it to CompanyStatusStoreFactory, so any other
 * implementation throws ClassCastException, then asks it for a store keyed by the holder's company
 * id. inject calls this eight times, seven for binders and once for activity.companyStatusStore;
 * whether those calls share one store depends on the factory's create.
 */
public final CompanyStatusFlow createCompanyStatusStore() {
  CompanyDetailActivityHolder module = activityModule;
  CompanyStatusSource statusSource = AppComponent.provideCompanyStatusSource(parentComponent);
  CompanyId id = ActivityDataProvider.provideCompanyId(activityModule);
  Objects.requireNonNull(module);
  return ((CompanyStatusStoreFactory) statusSource).create(id);
}

/**
 * Sets the activity's fields in the order below. Binders are built fresh on each call, whereas the
 * PostItemsAdapter reuses the providers from the constructor, so injecting twice shares those
 * providers and nothing else.
 */
@Override
public final void inject(Object arg0) {
  // Any argument that is not a CompanyDetailActivity throws ClassCastException here, before any
  // field is set.
  CompanyDetailActivity activity = (CompanyDetailActivity) arg0;
  activity.androidInjector = AppComponent.dispatchingAndroidInjector(parentComponent);
  activity.feature = Objects.requireNonNull(parentComponent.dependencies.getReleaseFeatureGate(), "Cannot return null from a non-@Nullable component method");
  // The header binder and infoBinder each call provideCompanyParams, giving two separate
  // CompanyInfoRepository objects.
  CompanyHeaderBinder headerBinder = new CompanyHeaderBinder(provideCompanyParams());
  // Values from the holder fail with the @Provides message and values from the dependencies object
  // with the component-method message, which tells which side supplied the null.
  CompanyInfoBinder infoBinder = new CompanyInfoBinder(
      Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      provideCompanyParams(),
      createCompanyStatusStore(),
      new CompanyLogoBinder(createCompanyRepository()),
      createCompanyRepository(),
      AppComponent.createActionLogger(parentComponent));
  // Static read kept for its class-initialization effect.
  Object adapterCompanion = CompanyDetailAdapter.Companion;
  // Arguments are positional section binders. FollowButtonBinder and TeamSectionBinder cast the
  // holder's activity to FollowActions and CompanyTeamActions, so an activity lacking either
  // interface fails injection with ClassCastException.
  CompanyDetailAdapter companyDetailAdapter = new CompanyDetailAdapter(
      repositoryProvider.get(),
      new OverviewSectionBinder(
          Objects.requireNonNull(parentComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
          Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          createCompanyStatusStore(),
          AppComponent.createActionLogger(parentComponent)),
      new HeaderSectionBinder(
          createCompanyStatusStore(),
          Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          createCompanyRepository(),
          AppComponent.createActionLogger(parentComponent)),
      new RawCardInfoBinder(
          Objects.requireNonNull(parentComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
          createCompanyStatusStore(),
          Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          AppComponent.createActionLogger(parentComponent)),
      new CareerTabBinder(createPostViewer(), createCompanyStatusStore()),
      new FollowButtonBinder((FollowActions) Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method")),
      new MembersSectionBinder(
          Objects.requireNonNull(parentComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
          Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          createCompanyStatusStore(),
          AppComponent.createActionLogger(parentComponent)),
      new AvatarLoader(createPostViewer(), createCompanyStatusStore()),
      new ActivityHolder(Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method")),
      new TeamSectionBinder((CompanyTeamActions) Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method")));
  CompanyDetailActivityHolder module = activityModule;
  ReleaseFeatureGate releaseFeatureGate = Objects.requireNonNull(parentComponent.dependencies.getReleaseFeatureGate(), "Cannot return null from a non-@Nullable component method");
  Objects.requireNonNull(parentComponent.dependencies.getRealmProvider(), "Cannot return null from a non-@Nullable component method");
  parentComponent.createTimelineSource();
  Objects.requireNonNull(parentComponent.timelineModule);
  ActivityDataProvider.provideCompanyId(activityModule);
  Objects.requireNonNull(module);
  releaseFeatureGate.isEnabled();
  // Starts from an EmptyIterableList followed by 29 providers, 15 of them passed through
  // ProviderCache.lazy. Several neighbours share a type (three SwitchingProvider, two
  // VariantProvider), so swapping them compiles but wires the wrong items.
  PostItemsAdapter postItemsAdapter = new PostItemsAdapter(new EmptyIterableList(),
        variantProvider,
        postDetailFactory,
        companyUpdateRepository,
        companyFollowRepository,
        companyMemberRepository,
        companyTimelineCache,
        ProviderCache.lazy(companyImageProvider),
        postUseCase,
        postActionUseCase,
        ProviderCache.lazy(imageRepository),
        postDetailUseCase,
        personUseCase,
        personListUseCase,
        personActionUseCase,
        personStatusUseCase,
        ProviderCache.lazy(companyViewModel),
        ProviderCache.lazy(companyListUseCase),
        ProviderCache.lazy(companyPostUseCase),
        ProviderCache.lazy(contentUseCase),
        ProviderCache.lazy(contentPresenter),
        ProviderCache.lazy(contentDisplayUseCase),
        ProviderCache.lazy(contentListUseCase),
        contentActionUseCase,
        ProviderCache.lazy(contentSyncUseCase),
        ProviderCache.lazy(contentSearchUseCase),
        ProviderCache.lazy(contentShareUseCase),
        ProviderCache.lazy(contentLikeUseCase),
        ProviderCache.lazy(badgeViewModel),
        ProviderCache.lazy(badgeListUseCase));
  // Bundles the header, info, section adapter and post adapter built above into the single binder
  // the activity receives.
  activity.companyDetailBinder = new CompanyDetailBinder(headerBinder, infoBinder, companyDetailAdapter, postItemsAdapter);
  activity.activityIntentResolver = Objects.requireNonNull(parentComponent.dependencies.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
  // The follow and unfollow commands below also receive getCompanyFollowersLoader.
  activity.loadCompanyUseCase = parentComponent.getCompanyFollowersLoader();
  // Each loader fetches the screen-state dispatcher again, and each fetch is null-checked
  // separately.
  activity.loadCompanyPersonsUseCase = new CompanyMemberLoader(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.getApiProvider(parentComponent), AppComponent.getCompanySource(parentComponent));
  activity.clearColleaguesUseCase = new CompanyCachedLoader(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.getCompanySource(parentComponent));
  activity.loadHiringRequirementsUseCase = new CompanyDetailLoader(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), parentComponent.getFenraBexTracker(), parentComponent.getCompanyApiProvider());
  activity.clearHiringRequirementsUseCase = new CompanyStatusLoader(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), parentComponent.getFenraBexTracker());
  activity.companyStatusStore = createCompanyStatusStore();
  // The reload use case is assembled from the company id, dispatcher, company API provider and a
  // new timeline store over the realm provider.
  CompanyId companyId = ActivityDataProvider.provideCompanyId(activityModule);
  ScreenStateDispatcher reloadDispatcher = Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method");
  ApiProvider<CompanyApi> reloadApiProvider = parentComponent.getCompanyApiProvider();
  CompanyTimelineStore timelineStore = new CompanyTimelineStore(Objects.requireNonNull(parentComponent.dependencies.getRealmProvider(), "Cannot return null from a non-@Nullable component method"));
  Objects.requireNonNull(parentComponent.timelineModule);
  activity.reloadCompanyTimelineUseCase = new CompanyRefresher(companyId, reloadDispatcher, reloadApiProvider, timelineStore);
  // Follow and unfollow take the same five kinds of arguments, and each calls
  // createCompanyUpdateDeps and createProfileService for itself.
  activity.followCompanyUseCase = new CompanyFollowCommand(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), parentComponent.getCompanyApiProvider(), parentComponent.getCompanyFollowersLoader(), createCompanyUpdateDeps(), parentComponent.createProfileService());
  activity.unFollowCompanyUseCase = new CompanyUnfollowCommand(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), parentComponent.getCompanyApiProvider(), parentComponent.getCompanyFollowersLoader(), createCompanyUpdateDeps(), parentComponent.createProfileService());
  activity.userStatusStore = Objects.requireNonNull(parentComponent.dependencies.getUserStatusRepository(), "Cannot return null from a non-@Nullable component method");
  activity.deleteCompanyUpdateNoticesUseCase = new CompanyLoader(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.getDeleteApiProvider(parentComponent), AppComponent.getCompanyUpdateRepository(parentComponent));
}

/**
 * Returns a new ImageLoader2 from ten inputs: nine dependencies null-checked in order, so the
 * first null one throws, and createPrefsStore. One inject call makes seven of them: two for
 * infoBinder, one for HeaderSectionBinder and two within each of the two createPostViewer calls.
 */
public final ImageLoader2 createCompanyRepository() {
  return new ImageLoader2(
      Objects.requireNonNull(parentComponent.dependencies.getAccountProvider(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getImageCache(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
      parentComponent.createPrefsStore(),
      Objects.requireNonNull(parentComponent.dependencies.getPersonDao(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getCallback(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getApiHeaders(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getNetworkClient(), "Cannot return null from a non-@Nullable component method"),
      Objects.requireNonNull(parentComponent.dependencies.getBitmapCache(), "Cannot return null from a non-@Nullable component method"));
}

/**
 * Returns a new SummaryFeedSource; inject calls this once for the follow command and once for the
 * unfollow command.
 */
public final SummaryFeedSource createCompanyUpdateDeps() {
  return new SummaryFeedSource(Objects.requireNonNull(parentComponent.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.createApiProvider(parentComponent), AppComponent.createNodeListener(parentComponent));
}

/**
 * Builds a new UserItemRenderer; inject calls this twice, for CareerTabBinder and AvatarLoader.
 * Each call creates two ImageLoader2 objects and calls bitmapProvider.get() once.
 */
public final UserItemRenderer createPostViewer() {
  return new UserItemRenderer(
      Objects.requireNonNull(activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      new CardImageLoader(
          Objects.requireNonNull(parentComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
          createCompanyRepository(),
          Objects.requireNonNull(parentComponent.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method")),
      new DepartmentTitleBinder(Objects.requireNonNull(parentComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method")),
      AppComponent.createActionLogger(parentComponent),
      new UserIconBinder(createCompanyRepository(), parentComponent.bitmapProvider.get()));
}
}
