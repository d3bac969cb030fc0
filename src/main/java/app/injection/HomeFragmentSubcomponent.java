/*
 * Assembles everything the home screen fragment needs. The constructor turns providers held by the
 * app component and the main activity component into a long chain of factory fields, and each one
 * is built only from values assigned before it. inject then casts its argument to HomeFragment and
 * writes the fragment's fields: a child injector, a binder around a post items adapter fed by many
 * of those factories plus feed and ads stores, intent resolvers, loggers, a card area list adapter
 * and several use cases. createNavigator supplies a new navigator to the card area collaborators.
 */
package app.injection;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.account.AccountDependencyFactory;
import postactions.AnalyticsFactory;
import app.background.BackgroundProvider;
import app.chart.ChartFactories;
import app.di.factory.RepositoryFactory;
import app.di.factory.ScreenDependencyFactory;
import app.di.factory.UseCaseFactories;
import app.di.factory.UseCaseFactory;
import app.di.provider.ProviderFactories;
import di.providers.ModelProviderFactory;
import app.di.providers.ScreenAdapterFactories;
import app.di.providers.ServiceProviderFactories;
import app.di.providers.SourceProviderFactory;
import app.dispatch5.ScreenStateDispatcher;
import app.dispatch.factory.DispatcherFactories;
import app.dispatch.factory.DispatcherModuleFactory;
import app.dispatch.factory.NetworkFactories;
import app.event.EventSourceFactory;
import app.factory.ConverterFactories;
import app.factory.DispatcherConverterFactory;
import app.feed.FeedAdsRepository;
import app.feed.FeedAdsStore;
import app.feed.FeedItemsRepository;
import app.feed.FeedItemsStore;
import app.feed.impl.FeedAdsRepositoryImpl;
import app.feed.impl.FeedItemsRepositoryImpl;
import app.post.item2.FeedPresenterFactory;
import app.feed.source.SchedulerFactories;
import app.hiring.HiringPresenterFactories;
import home.action.HomeFeedDisposables;
import home.action.HomeItemsDisposables;
import home.action.HomeNavigator;
import home.action.HomeNavigatorImpl;
import home.PersonCardList;
import app.home.injection.HomeFragmentModule;
import app.home.module.AccountModuleProvider;
import app.home.module.ChartModuleProvider;
import app.home.navigation.HomeCardAreaNavigation;
import app.home.plus.PlusButtonClickListener;
import app.home.usecase.DeleteHasNewPostFlagUseCase;
import app.inject.Memoizer;
import app.main.MainActivityProvider;
import app.main.MainFragmentManagerProvider;
import app.mapping.MapperFactories;
import app.module.ModuleBindingProvider;
import app.actionlog2.ModuleProvider;
import app.modules.SharedModule;
import app.navigation3.NavigationIntents;
import app.view.PushMessagingService;
import app.view.ReleaseFeatureGate;
import app.post.binder.ConverterBinderFactory;
import app.post.binder.DispatcherBinderFactory;
import app.post.binder.EventBinderFactory;
import app.post.binder.FeedItemBinderFactories;
import app.post.binder.FeedPresenterBinderFactory;
import app.post.binder.LifecycleBinderFactory;
import app.post.binder.PostItemBinderFactory;
import app.post.binder.PostListBinderFactory;
import app.post.binder.RepositoryBinderFactory;
import app.post.binder.SchedulerBinderFactory;
import app.post.binder.ScreenBinderFactory;
import app.post.binder.ScreenItemBinderFactory;
import app.post.binder.ServiceBinderFactory;
import app.post.binder.SwitchingBinderFactories;
import app.post.binder.SyncBinderFactory;
import app.post.career.CareerBinderFactory;
import app.post.source.PostSourceFactories;
import app.presenter.HomePresenterFactory;
import app.presenter.PresenterFactories;
import app.profile.ProfileNetworkFactory;
import app.provider.LinkedProvider;
import app.realm.RealmFeedStore;
import app.repository.RepositoryFactories;
import app.resolver.ResolverFactory;
import app.scanned.FenbeRaBinderFactory;
import app.services.ServiceFactories;
import app.session.SessionProviderFactory;
import app.di.factories.SyncServiceFactory;
import app.timeline.TimelineBinderFactories;
import app.di3.TimelineViewModelFactory;
import app.userstatus.UserStatusRepository;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.home.HomeFragment;
import net.dorviria.component.main.ui.main.home.HomeItemsAdapter;
import net.dorviria.component.main.ui.main.home.card_area.HomeCardAreaListAdapter;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.post.ui.PostItemsAdapter;

/**
 * Implements AndroidInjector, so callers hand the fragment to inject as a plain Object; anything
 * that is not a HomeFragment fails the cast in inject with ClassCastException.
 */
public final class HomeFragmentSubcomponent implements AndroidInjector {
    /**
     * Source of app-wide configs and providers, of the dependencies accessor, and of the static
     * create helpers that inject calls.
     */
    public final AppComponent appComponent;
    /**
     * Supplies activity-level pieces: activityFactory, contextProvider, lifecycleProvider,
     * fragmentManagerProvider and activityModule, plus the create methods inject uses for use
     * cases and repositories.
     */
    public final MainActivityComponent mainActivityComponent;
    /**
     * Passed to several providers in the constructor; inject also reads its target field and casts
     * it to HomeFragment.
     */
    public final HomeFragmentModule module;
    /**
     * The constructor assigns each of the fields below exactly once, in the same order they are
     * declared, and nothing in this class reassigns them afterwards.
     */
    public ServiceFactories apiServiceFactory;
    public RepositoryFactories remoteRepositoryFactory;
    public UseCaseFactories cardUseCaseFactory;
    public ScreenDependencyFactory cardDependencyFactory;
    public UseCaseFactory useCaseFactory;
    public SessionProviderFactory sessionProviderFactory;
    public AccountDependencyFactory accountDependencyFactory;
    /**
     * Combines activity, tracking, localization, store, module and feature-flag providers with
     * five earlier factories; cardRepositoryFactory is its only consumer here.
     */
    public AnalyticsFactory analyticsFactory;
    public RepositoryFactory cardRepositoryFactory;
    public ModuleProvider postProvider;
    /**
     * Read by the post source, dispatcher, screen adapter, network, service, event and repository
     * factories, so it has to exist before any of them.
     */
    public LinkedProvider personIdProvider;
    public PostSourceFactories postSourceFactory;
    public DispatcherFactories postDispatcherFactory;
    public DispatcherFactories moduleDispatcherFactory;
    public ProviderFactories dispatcherProviderFactory;
    public ScreenAdapterFactories postScreenAdapterFactory;
    public ConverterFactories contextConverterFactory;
    public ModelProviderFactory modelProviderFactory;
    public SchedulerFactories contextSchedulerFactory;
    /**
     * Passed to PostItemsAdapter in inject, like the other binder, view model and dependency
     * factories further down; fields inject never names, such as postSourceFactory or
     * modelProviderFactory, serve only as inputs to later constructor steps.
     */
    public FeedItemBinderFactories schedulerItemBinderFactory;
    public PostSourceFactories convertedPostSourceFactory;
    public NetworkFactories postNetworkFactory;
    public ConverterFactories contextDetailConverterFactory;
    public FeedPresenterFactory feedPresenterFactory;
    public FeedPresenterBinderFactory feedPresenterBinderFactory;
    public PresenterFactories contextPresenterFactory;
    public SwitchingBinderFactories presenterBinderFactory;
    public PostListBinderFactory postListBinderFactory;
    public CareerBinderFactory careerBinderFactory;
    public MapperFactories contextMapperFactory;
    public FenbeRaBinderFactory fenbeRaBinderFactory;
    public BackgroundProvider backgroundProvider;
    public ModuleBindingProvider backgroundBindingProvider;
    public MapperFactories bindingMapperFactory;
    public ConverterFactories postConverterFactory;
    public ConverterBinderFactory converterBinderFactory;
    public NetworkFactories providerNetworkFactory;
    public FeedItemBinderFactories networkItemBinderFactory;
    public AccountModuleProvider accountModuleProvider;
    public ServiceProviderFactories sessionServiceProviderFactory;
    public DispatcherConverterFactory dispatcherConverterFactory;
    public HomePresenterFactory homePresenterFactory;
    public ChartFactories presenterChartFactory;
    public BackgroundProvider chartBinderProvider;
    public SchedulerBinderFactory schedulerBinderFactory;
    public ScreenAdapterFactories contextScreenAdapterFactory;
    public ProviderFactories postProviderFactory;
    public ScreenBinderFactory screenBinderFactory;
    public ScreenItemBinderFactory screenItemBinderFactory;
    public SwitchingBinderFactories screenAdapterBinderFactory;
    public DispatcherBinderFactory dispatcherBinderFactory;
    public ServiceFactories postServiceFactory;
    public ServiceBinderFactory serviceBinderFactory;
    public MapperFactories postMapperFactory;
    public ScreenDependencyFactory postDependencyFactory;
    public TimelineViewModelFactory timelineViewModelFactory;
    public SchedulerFactories sourceSchedulerFactory;
    public SourceProviderFactory sourceProviderFactory;
    public NetworkFactories configNetworkFactory;
    public DispatcherFactories configDispatcherFactory;
    public HiringPresenterFactories activityHiringPresenterFactory;
    public ScreenDependencyFactory sourceDependencyFactory;
    public ServiceProviderFactories contextServiceProviderFactory;
    public RepositoryFactory postRepositoryFactory;
    public EventSourceFactory eventSourceFactory;
    public PresenterFactories eventPresenterFactory;
    public TimelineBinderFactories presenterTimelineBinderFactory;
    public ServiceProviderFactories eventServiceProviderFactory;
    public EventBinderFactory eventBinderFactory;
    public RepositoryFactories personRepositoryFactory;
    public RepositoryBinderFactory repositoryBinderFactory;
    public UseCaseFactories postUseCaseFactory;
    public SwitchingBinderFactories useCaseBinderFactory;
    public HiringPresenterFactories configHiringPresenterFactory;
    public PostItemBinderFactory postItemBinderFactory;
    public TimelineBinderFactories contextTimelineBinderFactory;
    public LifecycleBinderFactory lifecycleBinderFactory;
    public UseCaseFactories cardListUseCaseFactory;
    public TimelineBinderFactories useCaseTimelineBinderFactory;
    public ProviderFactories moduleProviderFactory;
    public SyncServiceFactory syncServiceFactory;
    public ConverterFactories lifecycleConverterFactory;
    public SchedulerFactories converterSchedulerFactory;
    public ProfileNetworkFactory profileNetworkFactory;
    public ChartFactories activityChartFactory;
    public ChartModuleProvider chartModuleProvider;
    public DispatcherModuleFactory dispatcherModuleFactory;
    public ResolverFactory resolverFactory;
    public PresenterFactories modulePresenterFactory;
    public RepositoryFactory eventRepositoryFactory;
    public SyncBinderFactory syncBinderFactory;
    public TimelineBinderFactories repositoryTimelineBinderFactory;

    /**
     * Stores the three collaborators first, because every later step reads appComponent,
     * mainActivityComponent or module. After that the factories are built in strict dependency
     * order: each is passed by its current field value, and a field read before it is assigned
     * would still be null.
     */
    public HomeFragmentSubcomponent(AppComponent appComponent, MainActivityComponent mainActivityComponent,
                                    HomeFragmentModule module) {
        this.appComponent = appComponent;
        this.mainActivityComponent = mainActivityComponent;
        this.module = module;
        // apiServiceFactory and remoteRepositoryFactory are built from the same HTTP config,
        // client and auth providers, and their only use here is as inputs to analyticsFactory.
        apiServiceFactory = ServiceFactories.createForClient(appComponent.httpConfig, appComponent.clientProvider, appComponent.authProvider);
        remoteRepositoryFactory = RepositoryFactories.createForClient(appComponent.httpConfig, appComponent.clientProvider, appComponent.authProvider);
        cardUseCaseFactory = UseCaseFactories.createForCard(appComponent.httpConfig, appComponent.repositoryProvider, appComponent.daoProvider);
        // Example of the ordering rule: cardUseCaseFactory is assigned one step earlier. If these
        // two lines were swapped, createForCard would receive null as its last argument.
        cardDependencyFactory = ScreenDependencyFactory.createForCard(appComponent.httpConfig, appComponent.repositoryProvider, appComponent.daoProvider, cardUseCaseFactory);
        useCaseFactory = UseCaseFactory.create(appComponent.httpConfig, appComponent.repositoryProvider, appComponent.daoProvider, cardUseCaseFactory);
        sessionProviderFactory = SessionProviderFactory.create(appComponent.sessionProvider);
        accountDependencyFactory = AccountDependencyFactory.create(appComponent.localizationConfig, sessionProviderFactory, appComponent.sessionProvider, appComponent.clockProvider, appComponent.dispatcherProvider);
        // Takes apiServiceFactory, remoteRepositoryFactory, cardDependencyFactory, useCaseFactory
        // and accountDependencyFactory, so it cannot move above any of the lines that assign them.
        analyticsFactory = AnalyticsFactory.create(mainActivityComponent.activityFactory, appComponent.trackingProvider, appComponent.localizationConfig, mainActivityComponent.fragmentManagerProvider, apiServiceFactory, remoteRepositoryFactory, appComponent.storeProvider, appComponent.moduleProvider, appComponent.featureFlagProvider, cardDependencyFactory, useCaseFactory, accountDependencyFactory);
        cardRepositoryFactory = RepositoryFactory.createForCard(mainActivityComponent.activityFactory, appComponent.localizationConfig, analyticsFactory, appComponent.moduleProvider, appComponent.storeProvider);
        // Start of the chain most post-related factories hang from: personIdProvider wraps
        // postProvider, postProvider wraps cardRepositoryFactory, and that factory rests on
        // analyticsFactory.
        postProvider = new ModuleProvider(module, cardRepositoryFactory, 5);
        personIdProvider = new LinkedProvider(module, postProvider, 4);
        postSourceFactory = PostSourceFactories.create(appComponent.dispatcherProvider, personIdProvider);
        postDispatcherFactory = DispatcherFactories.createForPost(personIdProvider, mainActivityComponent.lifecycleProvider);
        // Built before dispatcherProviderFactory and modelProviderFactory, which both take it;
        // postItemBinderFactory uses it again much later.
        moduleDispatcherFactory = DispatcherFactories.createForModule(appComponent.dispatcherProvider, appComponent.moduleProvider);
        dispatcherProviderFactory = ProviderFactories.createForDispatcher(personIdProvider, moduleDispatcherFactory);
        postScreenAdapterFactory = ScreenAdapterFactories.createForPost(appComponent.dispatcherProvider, personIdProvider, postProvider, appComponent.moduleProvider);
        contextConverterFactory = ConverterFactories.createForContext(mainActivityComponent.contextProvider);
        modelProviderFactory = ModelProviderFactory.create(mainActivityComponent.lifecycleProvider, contextConverterFactory, moduleDispatcherFactory, postProvider);
        contextSchedulerFactory = SchedulerFactories.createFromContext(mainActivityComponent.contextProvider);
        // Many binder factories from here on take much the same inputs: a post source factory,
        // postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory,
        // modelProviderFactory, postProvider and the network config. They differ in one or two
        // extra factories, and here the extra one is contextSchedulerFactory.
        schedulerItemBinderFactory = FeedItemBinderFactories.createWithScheduler(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, contextSchedulerFactory, postProvider, appComponent.networkConfig);
        // Pairs personIdProvider with the context converter. feedPresenterFactory,
        // schedulerBinderFactory, screenBinderFactory and screenItemBinderFactory take this
        // factory instead of postSourceFactory.
        convertedPostSourceFactory = PostSourceFactories.createConverted(personIdProvider, contextConverterFactory);
        postNetworkFactory = NetworkFactories.createForPost(personIdProvider, mainActivityComponent.contextProvider);
        contextDetailConverterFactory = ConverterFactories.createDetailForContext(mainActivityComponent.contextProvider);
        feedPresenterFactory = FeedPresenterFactory.create(postProvider, postDispatcherFactory, convertedPostSourceFactory, dispatcherProviderFactory, postNetworkFactory, contextDetailConverterFactory);
        feedPresenterBinderFactory = FeedPresenterBinderFactory.create(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, feedPresenterFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, appComponent.networkConfig);
        contextPresenterFactory = PresenterFactories.createForContext(mainActivityComponent.contextProvider, postProvider);
        // presenterBinderFactory, postListBinderFactory and careerBinderFactory receive identical
        // argument lists, so any difference between them comes from the factory methods
        // themselves.
        presenterBinderFactory = SwitchingBinderFactories.createWithPresenter(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, contextPresenterFactory, appComponent.networkConfig);
        postListBinderFactory = PostListBinderFactory.create(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, contextPresenterFactory, appComponent.networkConfig);
        careerBinderFactory = CareerBinderFactory.create(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, contextPresenterFactory, appComponent.networkConfig);
        contextMapperFactory = MapperFactories.createForContext(mainActivityComponent.contextProvider, postProvider);
        fenbeRaBinderFactory = FenbeRaBinderFactory.create(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, contextMapperFactory, appComponent.networkConfig, appComponent.moduleProvider);
        // Only the binding chain uses it: backgroundBindingProvider wraps it, and
        // bindingMapperFactory wraps that in turn.
        backgroundProvider = new BackgroundProvider(appComponent.httpConfig, appComponent.t2DataProvider, appComponent.cacheConfig, appComponent.stateHolderSupplier, appComponent.databaseProvider, 7);
        backgroundBindingProvider = new ModuleBindingProvider(module, backgroundProvider, 4);
        bindingMapperFactory = MapperFactories.createForBinding(backgroundBindingProvider, appComponent.networkConfig);
        postConverterFactory = ConverterFactories.createForPost(postProvider);
        converterBinderFactory = ConverterBinderFactory.create(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postConverterFactory, postProvider, appComponent.networkConfig);
        providerNetworkFactory = NetworkFactories.createForProvider(postProvider, appComponent.dispatcherProvider);
        networkItemBinderFactory = FeedItemBinderFactories.createWithNetwork(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, providerNetworkFactory, appComponent.networkConfig);
        // Inputs to homePresenterFactory, which is reached only through presenterChartFactory and
        // then chartBinderProvider.
        accountModuleProvider = new AccountModuleProvider(module, appComponent.localizationConfig);
        sessionServiceProviderFactory = ServiceProviderFactories.createForSession(appComponent.dispatcherProvider, mainActivityComponent.contextProvider, appComponent.sessionProvider);
        dispatcherConverterFactory = DispatcherConverterFactory.create(appComponent.dispatcherProvider);
        homePresenterFactory = HomePresenterFactory.create(accountModuleProvider, sessionServiceProviderFactory, dispatcherConverterFactory, appComponent.moduleProvider, mainActivityComponent.lifecycleProvider);
        presenterChartFactory = ChartFactories.createForPresenter(postProvider, homePresenterFactory, appComponent.moduleProvider);
        // Declared as BackgroundProvider, but it comes from createChartBinder; inject passes it to
        // PostItemsAdapter through Memoizer.lazy.
        chartBinderProvider = BackgroundProvider.createChartBinder(dispatcherProviderFactory, postProvider, presenterChartFactory, appComponent.networkConfig);
        schedulerBinderFactory = SchedulerBinderFactory.create(convertedPostSourceFactory, dispatcherProviderFactory, contextSchedulerFactory, postScreenAdapterFactory, modelProviderFactory, postProvider, appComponent.networkConfig);
        contextScreenAdapterFactory = ScreenAdapterFactories.createForContext(appComponent.dispatcherProvider, personIdProvider, mainActivityComponent.contextProvider, appComponent.moduleProvider);
        postProviderFactory = ProviderFactories.createForPost(appComponent.dispatcherProvider, personIdProvider);
        // screenBinderFactory and screenItemBinderFactory are built from the same arguments in the
        // same order.
        screenBinderFactory = ScreenBinderFactory.create(convertedPostSourceFactory, dispatcherProviderFactory, contextScreenAdapterFactory, postProviderFactory, postScreenAdapterFactory, postProvider, appComponent.networkConfig);
        screenItemBinderFactory = ScreenItemBinderFactory.create(convertedPostSourceFactory, dispatcherProviderFactory, contextScreenAdapterFactory, postProviderFactory, postScreenAdapterFactory, postProvider, appComponent.networkConfig);
        screenAdapterBinderFactory = SwitchingBinderFactories.createWithScreenAdapter(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, contextScreenAdapterFactory, postProviderFactory, postScreenAdapterFactory, postProvider, appComponent.networkConfig);
        dispatcherBinderFactory = DispatcherBinderFactory.create(postDispatcherFactory, dispatcherProviderFactory, contextScreenAdapterFactory, postProviderFactory, postScreenAdapterFactory, postProvider, appComponent.networkConfig);
        postServiceFactory = ServiceFactories.createForPost(personIdProvider, postProvider, mainActivityComponent.lifecycleProvider);
        // serviceBinderFactory and, further down, repositoryBinderFactory are built with new
        // rather than a static create method.
        serviceBinderFactory = new ServiceBinderFactory(dispatcherProviderFactory, postProvider, postServiceFactory, appComponent.networkConfig);
        postMapperFactory = MapperFactories.createForPost(personIdProvider, postProvider);
        postDependencyFactory = ScreenDependencyFactory.createForPost(appComponent.dispatcherProvider, personIdProvider, mainActivityComponent.contextProvider, postProvider);
        timelineViewModelFactory = TimelineViewModelFactory.create(dispatcherProviderFactory, postProvider, postMapperFactory, postDependencyFactory, appComponent.networkConfig);
        // The chain that ends in sourceDependencyFactory draws only on app-wide configs, the
        // dispatcher provider and the activity factory, never on postProvider or personIdProvider.
        sourceSchedulerFactory = SchedulerFactories.createFromSource(appComponent.sourceConfig);
        sourceProviderFactory = SourceProviderFactory.create(appComponent.sourceConfig);
        configNetworkFactory = NetworkFactories.createForConfig(appComponent.httpConfig, appComponent.dispatcherProvider);
        configDispatcherFactory = DispatcherFactories.createForConfig(appComponent.httpConfig, appComponent.dispatcherConfig);
        activityHiringPresenterFactory = HiringPresenterFactories.createForActivity(mainActivityComponent.activityFactory, appComponent.localizationConfig, configNetworkFactory, configDispatcherFactory);
        sourceDependencyFactory = ScreenDependencyFactory.createForSource(sourceSchedulerFactory, sourceProviderFactory, appComponent.networkConfig, activityHiringPresenterFactory);
        contextServiceProviderFactory = ServiceProviderFactories.createForContext(personIdProvider, mainActivityComponent.contextProvider, appComponent.moduleProvider);
        postRepositoryFactory = RepositoryFactory.createForPost(dispatcherProviderFactory, contextServiceProviderFactory, personIdProvider, appComponent.networkConfig);
        // eventPresenterFactory, eventServiceProviderFactory and personRepositoryFactory all take
        // it, so it comes before all three.
        eventSourceFactory = EventSourceFactory.create(mainActivityComponent.contextProvider, personIdProvider, appComponent.moduleProvider);
        eventPresenterFactory = PresenterFactories.createForEvent(eventSourceFactory, personIdProvider);
        presenterTimelineBinderFactory = TimelineBinderFactories.createForPresenter(dispatcherProviderFactory, postProvider, appComponent.networkConfig, appComponent.moduleProvider, eventPresenterFactory);
        eventServiceProviderFactory = ServiceProviderFactories.createForEvent(eventSourceFactory, personIdProvider, appComponent.moduleProvider);
        eventBinderFactory = EventBinderFactory.create(dispatcherProviderFactory, postProvider, appComponent.networkConfig, eventServiceProviderFactory, appComponent.moduleProvider);
        personRepositoryFactory = RepositoryFactories.createForPerson(personIdProvider, eventSourceFactory, appComponent.moduleProvider);
        repositoryBinderFactory = new RepositoryBinderFactory(postProvider, appComponent.networkConfig, personRepositoryFactory, appComponent.moduleProvider);
        postUseCaseFactory = UseCaseFactories.createForPost(postProvider, sessionServiceProviderFactory, appComponent.moduleProvider);
        useCaseBinderFactory = SwitchingBinderFactories.createWithUseCase(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, postScreenAdapterFactory, modelProviderFactory, postUseCaseFactory, postProvider, appComponent.networkConfig);
        // Separate from activityHiringPresenterFactory: it is built from the hiring config, API
        // and DAO providers, and postItemBinderFactory is its only consumer.
        configHiringPresenterFactory = HiringPresenterFactories.createForConfig(appComponent.httpConfig, appComponent.hiringConfig, appComponent.hiringApiProvider, appComponent.hiringDaoProvider);
        postItemBinderFactory = PostItemBinderFactory.create(appComponent.networkConfig, postProvider, configHiringPresenterFactory, moduleDispatcherFactory, personIdProvider, mainActivityComponent.contextProvider, appComponent.postItemProvider, appComponent.postItemOptionsProvider, appComponent.moduleProvider);
        contextTimelineBinderFactory = TimelineBinderFactories.createForContext(dispatcherProviderFactory, mainActivityComponent.contextProvider, personIdProvider, appComponent.networkConfig, contextConverterFactory);
        lifecycleBinderFactory = LifecycleBinderFactory.create(appComponent.dispatcherProvider, dispatcherProviderFactory, postProvider, appComponent.networkConfig, mainActivityComponent.lifecycleProvider, appComponent.moduleProvider);
        cardListUseCaseFactory = UseCaseFactories.createForCardList(appComponent.dispatcherProvider, personIdProvider, mainActivityComponent.contextProvider);
        useCaseTimelineBinderFactory = TimelineBinderFactories.createForUseCase(cardListUseCaseFactory, dispatcherProviderFactory, postProvider, appComponent.networkConfig, appComponent.moduleProvider);
        moduleProviderFactory = ProviderFactories.createForModule(personIdProvider, appComponent.moduleProvider);
        // Reuses cardUseCaseFactory from the first steps, and is itself needed by
        // syncBinderFactory and repositoryTimelineBinderFactory at the end.
        syncServiceFactory = SyncServiceFactory.create(appComponent.httpConfig, appComponent.backgroundConfig, cardUseCaseFactory);
        lifecycleConverterFactory = ConverterFactories.createForLifecycle(mainActivityComponent.lifecycleProvider);
        // This block has a fixed order. converterSchedulerFactory needs lifecycleConverterFactory,
        // chartModuleProvider needs activityChartFactory, and resolverFactory needs both of them
        // plus dispatcherModuleFactory.
        converterSchedulerFactory = SchedulerFactories.createFromConverter(lifecycleConverterFactory);
        profileNetworkFactory = ProfileNetworkFactory.create(appComponent.dispatcherProvider);
        activityChartFactory = ChartFactories.createForActivity(mainActivityComponent.activityFactory, appComponent.localizationConfig, appComponent.moduleProvider);
        chartModuleProvider = new ChartModuleProvider(module, activityChartFactory);
        dispatcherModuleFactory = DispatcherModuleFactory.create(appComponent.dispatcherProvider);
        resolverFactory = ResolverFactory.create(converterSchedulerFactory, profileNetworkFactory, appComponent.dispatcherProvider, chartModuleProvider, appComponent.moduleProvider, dispatcherModuleFactory);
        modulePresenterFactory = PresenterFactories.createForModule(appComponent.moduleProvider, personIdProvider);
        // eventRepositoryFactory is the last input the final two binder factories need, so they
        // are assigned after it.
        eventRepositoryFactory = RepositoryFactory.createForEvent(resolverFactory, modulePresenterFactory, appComponent.syncConfig, personIdProvider, appComponent.moduleProvider);
        syncBinderFactory = SyncBinderFactory.create(postSourceFactory, postDispatcherFactory, dispatcherProviderFactory, modelProviderFactory, moduleProviderFactory, syncServiceFactory, postProvider, appComponent.moduleProvider, eventRepositoryFactory);
        repositoryTimelineBinderFactory = TimelineBinderFactories.createForRepository(postSourceFactory, postDispatcherFactory, syncServiceFactory, postProvider, appComponent.moduleProvider, eventRepositoryFactory);
    }

    /**
     * Builds a new HomeNavigatorImpl on every call. inject calls it twice, so the plus button
     * listener and the card area navigation each get their own navigator instance.
     */
    public final HomeNavigator createNavigator() {
        HomeFragmentModule module = this.module;
        // The activity and the fragment manager both come from the activity module held by
        // mainActivityComponent, not from the fragment.
        Activity activity = MainActivityProvider.provideMainActivity(mainActivityComponent.activityModule);
        FragmentManager manager = MainFragmentManagerProvider.provideMainFragmentManager(mainActivityComponent.activityModule);
        NavigationIntents navigationIntents = appComponent.dependencies.navigationIntents();
        // If the dependencies accessor returns null, requireNonNull throws NullPointerException
        // with this message, so a missing binding fails here and not inside the navigator.
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        UserStatusRepository userStatusRepository = appComponent.dependencies.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        HomeNavigatorImpl navigator = new HomeNavigatorImpl(activity, manager, navigationIntents, userStatusRepository);
        // Only checks that the module is non-null; the navigator is built without it.
        Objects.requireNonNull(module);
        return navigator;
    }

    /**
     * Sets the fragment's fields in a fixed sequence. Each value fetched through
     * appComponent.dependencies is null-checked with the same message before it is stored or used.
     */
    @Override
    public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        // The fragment's androidInjector comes from the main activity component rather than from
        // this class.
        fragment.androidInjector = mainActivityComponent.buildActivityInjector();
        HomeFragmentModule module = this.module;
        SharedModule checks = appComponent.checks;
        // Fetched once per inject call and passed to SharedModule.checkNotNull with the label
        // "realmFeedStore" before it becomes the first argument of PostItemsAdapter.
        RealmFeedStore realmFeedStore = appComponent.feedItemsProvider.get();
        Objects.requireNonNull(checks);
        SharedModule.checkNotNull(realmFeedStore, "realmFeedStore");
        Objects.requireNonNull(module);
        // Some factories are passed directly and others through Memoizer.lazy, and the order must
        // match PostItemsAdapter's constructor. presenterBinderFactory, screenAdapterBinderFactory
        // and useCaseBinderFactory all have the type SwitchingBinderFactories, so swapping their
        // positions would still compile.
        PostItemsAdapter adapter = new PostItemsAdapter(realmFeedStore, schedulerItemBinderFactory, feedPresenterBinderFactory,
                presenterBinderFactory, postListBinderFactory, careerBinderFactory, fenbeRaBinderFactory,
                Memoizer.lazy(bindingMapperFactory), converterBinderFactory, networkItemBinderFactory,
                Memoizer.lazy(chartBinderProvider), schedulerBinderFactory, screenBinderFactory, screenItemBinderFactory,
                screenAdapterBinderFactory, dispatcherBinderFactory, Memoizer.lazy(serviceBinderFactory),
                Memoizer.lazy(timelineViewModelFactory), Memoizer.lazy(sourceDependencyFactory),
                Memoizer.lazy(postRepositoryFactory), Memoizer.lazy(presenterTimelineBinderFactory),
                Memoizer.lazy(eventBinderFactory), Memoizer.lazy(repositoryBinderFactory), useCaseBinderFactory,
                Memoizer.lazy(postItemBinderFactory), Memoizer.lazy(contextTimelineBinderFactory),
                Memoizer.lazy(lifecycleBinderFactory), Memoizer.lazy(useCaseTimelineBinderFactory),
                Memoizer.lazy(syncBinderFactory), Memoizer.lazy(repositoryTimelineBinderFactory));
        // The module's target must be non-null and a HomeFragment; it becomes the target passed to
        // HomeFeedDisposables.
        HomeFragment target = (HomeFragment) this.module.target;
        Objects.requireNonNull(target, "Cannot return null from a non-@Nullable @Provides method");
        HomeFragmentModule itemsModule = this.module;
        // Each repository is cast to its Impl class to reach createStore, so the AppComponent
        // helpers must return FeedItemsRepositoryImpl and FeedAdsRepositoryImpl. Any other
        // implementation throws ClassCastException here.
        FeedItemsRepository feedItemsRepository = AppComponent.createFeedItemsRepository(this.appComponent);
        Objects.requireNonNull(itemsModule);
        FeedItemsStore feedItemsStore = ((FeedItemsRepositoryImpl) feedItemsRepository).createStore();
        HomeFragmentModule adsModule = this.module;
        FeedAdsRepository feedAdsRepository = AppComponent.createFeedAdsRepository(this.appComponent);
        Objects.requireNonNull(adsModule);
        FeedAdsStore feedAdsStore = ((FeedAdsRepositoryImpl) feedAdsRepository).createStore();
        ReleaseFeatureGate releaseFeatureGate = this.appComponent.dependencies.releaseFeatureGate();
        Objects.requireNonNull(releaseFeatureGate, "Cannot return null from a non-@Nullable component method");
        // Three layers produce fragment.binder. HomeFeedDisposables joins the target, the items
        // store, the ads store and the feature gate. HomeItemsAdapter pairs that with the post
        // items adapter, and HomeItemsDisposables adds the home refresh use case.
        HomeFeedDisposables feedDisposables = new HomeFeedDisposables(target, feedItemsStore, feedAdsStore, releaseFeatureGate);
        HomeItemsAdapter homeItemsAdapter = new HomeItemsAdapter(adapter, feedDisposables);
        fragment.binder = new HomeItemsDisposables(homeItemsAdapter, mainActivityComponent.createHomeRefreshUseCase());
        // navigationIntents() is called separately for activityIntentResolver and for
        // intentResolver, and again inside each createNavigator call, four calls per inject in
        // all; whether these return one object depends on the dependencies implementation.
        NavigationIntents activityIntentResolver = this.appComponent.dependencies.navigationIntents();
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = activityIntentResolver;
        // createActionLogger is called here and again for HomeCardAreaNavigation below.
        fragment.actionLogger = AppComponent.createActionLogger(this.appComponent);
        fragment.getUnreadBadgeCountsUseCase = mainActivityComponent.createActionLogUseCase();
        PushMessagingService airshipUtil = this.appComponent.dependencies.pushMessagingService();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        fragment.airshipUtil = airshipUtil;
        NavigationIntents intentResolver = this.appComponent.dependencies.navigationIntents();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        fragment.intentResolver = intentResolver;
        // PersonCardList is built from the SQLite card data source and the user session created by
        // the app component; it backs the card area list adapter.
        AppComponent component = this.appComponent;
        SharedModule cardChecks = component.cardChecks;
        CardSqliteDataSource cardSqliteDataSource = component.dependencies.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        PersonCardList personCardList = new PersonCardList(cardSqliteDataSource, component.createUserSession());
        // cardChecks is only checked for null; nothing else reads it here.
        Objects.requireNonNull(cardChecks);
        // The two createNavigator calls on these lines produce two separate HomeNavigatorImpl
        // objects, one for the listener and one for the card area navigation.
        PlusButtonClickListener plusButtonClickListener = new PlusButtonClickListener(mainActivityComponent.createCardDataSource(), createNavigator());
        HomeCardAreaNavigation homeCardAreaNavigation = new HomeCardAreaNavigation(createNavigator(), AppComponent.createActionLogger(this.appComponent));
        fragment.homeCardAreaListAdapter = new HomeCardAreaListAdapter(personCardList, plusButtonClickListener, homeCardAreaNavigation);
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        // Reads feedPostStateRepositoryProvider.get() at injection time and pairs it with its own
        // screen state dispatcher lookup.
        fragment.deleteHasNewPostFlagUseCase = new DeleteHasNewPostFlagUseCase(screenStateDispatcher, this.appComponent.feedPostStateRepositoryProvider.get());
        // The last two fields come from component helpers without the null checks applied to
        // values from dependencies.
        fragment.reloadFeedPostsUseCase = AppComponent.createReloadFeedPostsUseCase(this.appComponent);
        fragment.homeBadgeStore = mainActivityComponent.createPrefsRepository();
    }
}
