/*
 * Builds an object graph for the post detail screen and uses it to fill the fields of a
 * PostDetailActivity. The constructor creates factories and providers from AppComponent members,
 * the ActivityModule and fields assigned on earlier lines, so the order of those assignments
 * matters. inject then reads instances through get() on the Supplier fields, wraps a further ten
 * factories with DoubleCheck.asProvider, and builds the screen's adapter, its subscriptions and
 * its update action. The helper methods build new objects on every call and cast
 * activityModule.activity to PostDetailActivity. Objects.requireNonNull turns a missing app-level
 * dependency into a NullPointerException that carries a message.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.post.action.PostDetailFetchAction;
import app.post.action.PostUpdateAction;
import app.actionlog.ActionLogger;
import app.actionlog.NotificationKindLogger;
import activity.ActivityModule;
import app.ads.Dispatcher;
import app.ads.NetworkFactory;
import app.ads.ProfileNetwork;
import api.client.ApiProvider;
import background.BackgroundServiceFactory;
import app.factory.CompanyLogoBinder;
import app.factory.ConverterFactory;
import binders.TokenServiceFactory;
import app.factory.UserIconBinder;
import callback2.Callback;
import chart.ChartFactory;
import dagger.android.AndroidInjector;
import app.deeplink.NetworkClient;
import app.deeplink.SchedulerFactory;
import dispatch.DependencyProvider;
import app.dispatch.ProviderFactory2;
import app.mention2.MentionEditController;
import app.mention2.MentionTracker;
import app.environment.EnvironmentConfig;
import app.di.factories.EventParticipantsController;
import app.di.factories.SyncServiceFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.ScreenDependencyFactory;
import app.di.factory.UseCaseFactory;
import app.di.factory.UseCaseFactory2;
import feed.EditItemViewFactory;
import app.post.item2.FeedPresenterFactory;
import feed.FollowItemViewFactory;
import feed.ItemViewFactory;
import app.post.item2.MentionSpanBinder;
import app.net.ApiHeaders;
import gateway.ProviderFactory;
import app.image.glide.ImageLoader2;
import app.image.glide.ImageLoaderFactory;
import app.injector2.AcquaintanceServiceFactory;
import app.injector2.ImplProviderFactory;
import app.injector2.PersonServiceFactory;
import app.injector2.PostProviderFactory;
import app.injector2.ProfileProviderFactory;
import input.InputProviderFactory;
import app.post.item.PostCommentUpdater;
import app.post.item.PostItemSource;
import app.post.item.PostSource;
import app.post.item.ProfileElementList;
import app.di.label.StoreProvider;
import listener.ListenerModule;
import app.mapping2.FactoryProvider;
import app.mention.CommentActionLogger;
import app.mention.CommentInputStateStore;
import mention.MentionEditFactory;
import app.mention.PostCommentActions;
import app.mention.PostDetailFactory;
import app.mention.ShowCommentInputUseCase;
import app.actionlog2.ModuleProvider;
import modules.ModuleServiceFactory;
import net.dorviria.common.ui.mention.MentionCandidatesAdapter;
import net.dorviria.common.ui.mention.MentionCandidatesAdapterFactory;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.post.PostId;
import app.eventparticipant.ModuleFactoryProvider;
import person.EditServiceFactory;
import persons.ServiceProvider;
import app.post.DelegateProvider;
import app.post.MentionCandidatesProvider;
import app.post.PersonStorageProvider;
import app.post.PostDetailActivityProvider;
import app.post.PostDetailHelperProvider;
import app.post.PostDetailSourceProvider;
import app.post.SearchablePersonStorageProvider;
import postactions.AnalyticsFactory;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import app.preferences.AppPreferences;
import provider.DataProviderFactory;
import di.providers.CacheNetworkFactory;
import di.providers.DataSourceFactory;
import providers.ItemServiceFactory;
import di.providers.MentionAdapterFactory;
import di.providers.MentionEditor;
import di.providers.ModelProviderFactory;
import di.providers.PostDetailAdapterSubscriptions;
import di.providers.PostDetailDependencies;
import di.providers.PostDetailSubscriptions;
import di.providers.ScreenAdapterFactory;
import di.providers.ServiceProviderFactory;
import di.providers.SessionManagerFactory;
import provision.Provider;
import app.feed.PostRecordWriter;
import injection.PostRepositoryFactory;
import app.dispatch5.ScreenStateDispatcher;
import singleton.DoubleCheck;
import app.provider2.BinaryProvider;
import state.StateSwitchingProvider;
import app.model5.RealmProvider;
import supply.Supplier;
import tasks.TaskServiceProvider;
import pr.Stringifier;
import app.ui.toggle.NextPageLoadingDelegate;
import app.personDetail.view.UiDependencyProvider;
import app.personDetail.view.UiProviderFactory;
import useroption.BitmapCache;
import views.SwitchingProvider;
import app.di.providers.ViewProvider;

/**
 * Subcomponent that builds the dependency graph of {@link PostDetailActivity} and injects its members.
 */
public final class PostDetailActivityComponent implements AndroidInjector {
    /**
     * App-wide source of configs, providers and appServices. The constructor reads it, and inject,
     * createCommonDependencies and the helper methods read it again on every call, so its getters
     * must keep returning non-null values after construction.
     */
    public final AppComponent appComponent;
    /**
     * Holds the activity. providePostDetailInput and inject cast its activity field to
     * PostDetailActivity, so a module holding any other activity type fails there with
     * ClassCastException.
     */
    public final ActivityModule activityModule;

    /**
     * Built from activityModule with trailing argument 1. It feeds postUserProvider,
     * postRepositoryProvider, useCaseRegistry and eventProvider, whereas mentionBus is the same
     * class with argument 0.
     */
    public PostDetailSourceProvider mentionProvider;
    /**
     * Supplies the PostItemSource that inject reads four times: for NextPageLoadingDelegate,
     * PostDetailSubscriptions, PostDetailAdapter and the activity's postItemStore field.
     */
    public Supplier<PostItemSource> postUserProvider;
    public ListenerModule listenerModule;
    public Supplier<PostSource> postRepositoryProvider;
    public PersonServiceFactory presenterFactory;
    public Supplier<Stringifier> postProvider;
    public ImplProviderFactory viewFactory;
    public Supplier<MentionTracker> commentProvider;
    public AcquaintanceServiceFactory dispatchFactory;
    public InputProviderFactory dataFactory;
    public ViewProvider threadStore;
    public ModuleProvider mapperFactory;
    public Supplier<MentionEditController> postDetailProvider;
    public MentionCandidatesProvider mentionFactory;
    public Supplier<MentionCandidatesAdapter> mentionAdapterProvider;
    /**
     * Supplies the MentionEditor. useCaseRegistry consumes it at construction, and inject reads it
     * twice: once for PostDetailSubscriptions and once for the activity's mentionEditor field.
     */
    public Supplier<MentionEditor> viewModelProvider;
    /**
     * Passed to both analyticsFactory and useCaseRegistry, so it must be assigned before either of
     * them is built.
     */
    public SwitchingProvider eventBus;
    public PostDetailSourceProvider mentionBus;
    public PostDetailActivityProvider mentionUiFactory;
    public MentionEditFactory useCaseFactory;
    public ServiceProvider pageCacheFactory;
    public UseCaseFactory2 loaderFactory;
    /**
     * Built from exactly the same three AppComponent inputs as loaderFactory and differs only in
     * the trailing integer (4 instead of 5). Both are passed to useCaseRegistry.
     */
    public UseCaseFactory2 commentLoaderFactory;
    public TaskServiceProvider serviceProvider;
    public TaskServiceProvider alternateServiceProvider;
    public ProviderFactory repositoryProvider;
    public UseCaseFactory2 useCaseFactory2;
    public ScreenDependencyFactory screenDependencyFactory;
    public UseCaseFactory useCaseBuilder;
    public StateSwitchingProvider switchingProvider;
    public DependencyProvider intentFactory;
    public AnalyticsFactory analyticsFactory;
    public PostDetailFactory useCaseRegistry;
    /**
     * Supplies PostCommentActions. analyticsProvider, viewStateFactory, translationUseCase and
     * profileBinder depend on it, and inject reads it for PostDetailSubscriptions and
     * PostDetailDependencies.
     */
    public Supplier<PostCommentActions> useCaseProvider;
    public Supplier<ProfileElementList> eventProvider;
    public Supplier<PostItemActions> analyticsProvider;
    public ImageLoaderFactory settingsFactory;
    public ServiceProvider pageCacheFactoryB;
    /**
     * Built from analyticsProvider and pageCacheFactoryB. It is the first argument of most of the
     * item factories that are later passed to PostDetailAdapter.
     */
    public Dispatcher dispatcher;
    public RepositoryFactory storeFactory;
    /**
     * Built from storeFactory. It is the common input of presenterModule, mediaFactory, the share,
     * chart, label and poll factories, followIntent and shareFactory.
     */
    public Supplier<CardPostItemActions> trackerProvider;
    public ScreenAdapterFactory presenterModule;
    public SchedulerFactory schedulerFactory;
    public EditServiceFactory viewStateFactory;
    public Dispatcher sessionDispatcher;
    /**
     * Built from analyticsProvider and sessionDispatcher. It is passed to nearly every item
     * factory below, so it has to be created before stateModule and the other factories that take
     * it.
     */
    public BinaryProvider stateFactory;
    public ScreenAdapterFactory stateModule;
    public ConverterFactory navigatorFactory;
    public FactoryProvider linkFactory;
    public DataProviderFactory fileFactory;
    public NetworkFactory networkFactory;
    public ConverterFactory routerFactory;
    public FeedPresenterFactory mediaFactory;
    public ScreenAdapterFactory bindingModule;
    public FactoryProvider shareLinkFactory;
    public CacheNetworkFactory commentBinder;
    public ServiceProvider fileCacheFactory;
    public CacheNetworkFactory replyBinder;
    public ServiceProviderFactory actionFactory;
    public ChartFactory chartFactory;
    public ScreenDependencyFactory dialogFactory;
    public BackgroundServiceFactory labelFactory;
    public ScreenDependencyFactory alertFactory;
    public ItemServiceFactory likeFactory;
    public TokenServiceFactory tokenFactory;
    public UseCaseFactory2 imageFactory;
    public CacheNetworkFactory reactionBinder;
    public StateSwitchingProvider pollFactory;
    public ScreenAdapterFactory pollBinder;
    public NetworkFactory pollNetwork;
    public ScreenAdapterFactory voteBinder;
    public UseCaseFactory voteTracker;
    public ScreenAdapterFactory reportBinder;
    public DataProviderFactory reportFactory;
    public RepositoryFactory reportStore;
    public DataSourceFactory reportDispatcher;
    public ModuleServiceFactory bookmarkFactory;
    public RepositoryFactory bookmarkStore;
    public UiProviderFactory translationFactory;
    public DelegateProvider translationUi;
    public UiDependencyProvider translationService;
    public ModuleServiceFactory translationUseCase;
    public UiProviderFactory shareFactory;
    public TaskServiceProvider shareQuery;
    public ServiceProviderFactory deleteFactory;
    public ModelProviderFactory deleteBinder;
    public ModelProviderFactory editBinder;
    public EditServiceFactory editFactory;
    public UiProviderFactory editRouter;
    public BackgroundServiceFactory muteFactory;
    public ItemServiceFactory muteBinder;
    public ItemServiceFactory blockBinder;
    public ProviderFactory blockPolicy;
    public DataProviderFactory blockFactory;
    public NetworkFactory blockNetwork;
    public TaskServiceProvider followQuery;
    public ProviderFactory2 followIntent;
    public ModuleServiceFactory followUseCase;
    public UseCaseFactory2 followLoader;
    public ModelProviderFactory followBinder;
    public DataProviderFactory profileFactory;
    public ConverterFactory profileNavigator;
    public SchedulerFactory profileScheduler;
    public ModuleFactoryProvider profileRouter;
    public ChartFactory profileChart;
    /**
     * The Supplier of participant actions used only by profileComposite. It is built from
     * profileChart.
     */
    public Supplier<EventParticipantsController.ParticipantActions> profileProvider;
    public ProfileNetwork profileNetwork;
    public SyncServiceFactory profileComposite;
    public UiProviderFactory profileTranslator;
    public RepositoryFactory profileStore;
    public SessionManagerFactory profileBinder;

    /**
     * The assignments follow dependency order: every argument is either an AppComponent member,
     * the ActivityModule, or a field assigned on an earlier line. If a line is moved above the
     * field it reads, that field is still null when passed.
     */
    public PostDetailActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        this.mentionProvider = new PostDetailSourceProvider(activityModule, 1);
        // DoubleCheck.provider wraps the factory and is exposed as a Supplier. Consumers therefore
        // call get() on it rather than receiving the factory itself; the same pattern is used for
        // every Supplier field.
        this.postUserProvider = DoubleCheck.provider(new PostRepositoryFactory(activityModule, this.mentionProvider, appComponent.networkConfig, 2));
        this.listenerModule = new ListenerModule(activityModule, 11);
        this.postRepositoryProvider = DoubleCheck.provider(new ProfileProviderFactory(activityModule, this.mentionProvider, appComponent.dispatchConfig, 5));
        // presenterFactory and viewFactory both read postRepositoryProvider, with trailing
        // arguments 4 and 5. They feed PersonStorageProvider and SearchablePersonStorageProvider
        // with variant 0, and the same two classes are reused with variant 1 for useCaseProvider
        // and analyticsProvider.
        this.presenterFactory = new PersonServiceFactory(activityModule, this.postRepositoryProvider, 4);
        this.postProvider = DoubleCheck.provider(new PersonStorageProvider(activityModule, this.presenterFactory, 0));
        this.viewFactory = new ImplProviderFactory(activityModule, this.postRepositoryProvider, 5);
        this.commentProvider = DoubleCheck.provider(new SearchablePersonStorageProvider(activityModule, this.viewFactory, 0));
        this.dispatchFactory = new AcquaintanceServiceFactory(activityModule, appComponent.deviceModule, 6);
        this.dataFactory = new InputProviderFactory(activityModule, this.listenerModule, 9);
        this.threadStore = new ViewProvider(activityModule, 5);
        this.mapperFactory = new ModuleProvider(activityModule, this.threadStore, 4);
        // Combines five earlier fields, so dispatchFactory, dataFactory, mapperFactory,
        // postProvider and commentProvider must all be assigned above this line. mentionFactory
        // and viewModelProvider read the result.
        this.postDetailProvider = DoubleCheck.provider(new ModuleServiceFactory(this.dispatchFactory, this.dataFactory, this.mapperFactory, this.postProvider, this.commentProvider, 1));
        this.mentionFactory = new MentionCandidatesProvider(activityModule, this.postDetailProvider);
        this.mentionAdapterProvider = DoubleCheck.provider(new MentionCandidatesAdapterFactory(this.mentionFactory));
        // Takes postProvider, commentProvider, postDetailProvider and mentionAdapterProvider, plus
        // the device and database modules from AppComponent. It is the last step of the mention
        // chain that starts at mentionProvider.
        this.viewModelProvider = DoubleCheck.provider(new MentionAdapterFactory(appComponent.deviceModule, this.postProvider, this.commentProvider, this.postDetailProvider, this.mentionAdapterProvider, appComponent.databaseModule));
        this.eventBus = new SwitchingProvider(activityModule, 9);
        this.mentionBus = new PostDetailSourceProvider(activityModule, 0);
        this.mentionUiFactory = new PostDetailActivityProvider(activityModule);
        this.useCaseFactory = new MentionEditFactory(this.mentionBus, this.mentionUiFactory, this.listenerModule);
        // pageCacheFactory builds on useCaseFactory, which needs mentionBus, mentionUiFactory and
        // listenerModule. That is why those three are assigned just before it.
        this.pageCacheFactory = new ServiceProvider(this.useCaseFactory, appComponent.httpConfig, 2);
        // Four factories here are built from the same httpConfig, dataSourceProvider and
        // clockConfig triple. They differ only in class, trailing integer or static creator.
        this.loaderFactory = new UseCaseFactory2(appComponent.httpConfig, appComponent.dataSourceProvider, appComponent.clockConfig, 5);
        this.commentLoaderFactory = new UseCaseFactory2(appComponent.httpConfig, appComponent.dataSourceProvider, appComponent.clockConfig, 4);
        this.serviceProvider = new TaskServiceProvider(appComponent.httpConfig, appComponent.dataSourceProvider, appComponent.clockConfig, 5);
        this.alternateServiceProvider = TaskServiceProvider.createAlternateFactory(appComponent.httpConfig, appComponent.dataSourceProvider, appComponent.clockConfig);
        this.repositoryProvider = ProviderFactory.createRepository(appComponent.httpConfig, appComponent.dataSourceProvider, appComponent.clockConfig);
        // useCaseFactory2 must exist before screenDependencyFactory and useCaseBuilder, because
        // both receive it as their fourth argument.
        this.useCaseFactory2 = UseCaseFactory2.create(appComponent.httpConfig, appComponent.scopeProvider, appComponent.contextProvider);
        this.screenDependencyFactory = ScreenDependencyFactory.create(appComponent.httpConfig, appComponent.scopeProvider, appComponent.contextProvider, this.useCaseFactory2);
        this.useCaseBuilder = UseCaseFactory.create(appComponent.httpConfig, appComponent.scopeProvider, appComponent.contextProvider, this.useCaseFactory2);
        this.switchingProvider = StateSwitchingProvider.of(appComponent.caseProvider);
        this.intentFactory = DependencyProvider.create(appComponent.localizationConfig, this.switchingProvider, appComponent.caseProvider, appComponent.configProvider, appComponent.deviceModule);
        // analyticsFactory takes twelve inputs, including screenDependencyFactory, useCaseBuilder
        // and intentFactory built just above. It is later consumed by useCaseRegistry and
        // storeFactory.
        this.analyticsFactory = AnalyticsFactory.create(this.mentionBus, appComponent.fileProvider, appComponent.localizationConfig, this.eventBus, this.alternateServiceProvider, this.repositoryProvider, appComponent.activityRoute, appComponent.moduleProvider, appComponent.storageConfig, this.screenDependencyFactory, this.useCaseBuilder, this.intentFactory);
        // PostDetailFactory gathers the loaders, the service providers, viewModelProvider and
        // analyticsFactory. It is the single input behind useCaseProvider on the next line.
        this.useCaseRegistry = new PostDetailFactory(this.mentionProvider, this.eventBus, appComponent.httpConfig, appComponent.storageConfig, this.pageCacheFactory, this.loaderFactory, this.commentLoaderFactory, this.serviceProvider, this.viewModelProvider, this.mentionBus, appComponent.localizationConfig, appComponent.activityRoute, appComponent.moduleProvider, this.analyticsFactory);
        this.useCaseProvider = DoubleCheck.provider(new SearchablePersonStorageProvider(activityModule, this.useCaseRegistry, 1));
        this.eventProvider = DoubleCheck.provider(new StoreProvider(activityModule, this.mentionProvider, appComponent.cacheConfig, 1));
        // analyticsProvider depends on useCaseProvider, so those two lines cannot swap. Most of
        // the item factories below take analyticsProvider.
        this.analyticsProvider = DoubleCheck.provider(new PersonStorageProvider(activityModule, this.useCaseProvider, 1));
        // settingsFactory is built only from AppComponent providers. It is a shared input for
        // pageCacheFactoryB, schedulerFactory, navigatorFactory, networkFactory and many item
        // factories.
        this.settingsFactory = ImageLoaderFactory.create(appComponent.queueProvider, appComponent.cacheProvider, appComponent.deviceModule, appComponent.databaseProvider, appComponent.apiProvider, appComponent.caseProvider, appComponent.userProvider, appComponent.eventProvider, appComponent.sqlProvider, appComponent.settingsProvider);
        this.pageCacheFactoryB = ServiceProvider.forKind1(this.settingsFactory, appComponent.bitmapStreamProvider);
        this.dispatcher = Dispatcher.create(this.analyticsProvider, this.pageCacheFactoryB);
        this.storeFactory = RepositoryFactory.createKindFour(this.mentionBus, appComponent.localizationConfig, this.analyticsFactory, appComponent.moduleProvider, appComponent.activityRoute);
        this.trackerProvider = DoubleCheck.provider(new PostProviderFactory(activityModule, this.storeFactory, 7));
        this.presenterModule = ScreenAdapterFactory.createVariant5(appComponent.deviceModule, this.analyticsProvider, this.trackerProvider, appComponent.moduleProvider);
        this.schedulerFactory = SchedulerFactory.create(this.settingsFactory);
        this.viewStateFactory = new EditServiceFactory(this.schedulerFactory, this.useCaseProvider, appComponent.moduleProvider, 3);
        this.sessionDispatcher = Dispatcher.createFromModule(appComponent.deviceModule, appComponent.moduleProvider);
        this.stateFactory = new BinaryProvider(this.analyticsProvider, this.sessionDispatcher, 0);
        // stateModule and bindingModule are both ScreenAdapterFactory instances with different
        // inputs and trailing integers 3 and 2. inject passes them as the adapter's first two
        // factory arguments.
        this.stateModule = new ScreenAdapterFactory(this.dispatcher, this.presenterModule, this.viewStateFactory, this.stateFactory, 3);
        this.navigatorFactory = ConverterFactory.createFirst(this.settingsFactory);
        this.linkFactory = FactoryProvider.newCase2(this.analyticsProvider, this.navigatorFactory);
        this.fileFactory = DataProviderFactory.createKindFive(this.analyticsProvider, this.sessionDispatcher);
        this.networkFactory = NetworkFactory.create(this.analyticsProvider, this.settingsFactory);
        this.routerFactory = ConverterFactory.createSixth(this.settingsFactory);
        this.mediaFactory = FeedPresenterFactory.create(this.trackerProvider, this.dispatcher, this.linkFactory, this.fileFactory, this.networkFactory, this.routerFactory);
        // bindingModule needs mediaFactory, which in turn needs linkFactory, fileFactory,
        // networkFactory and routerFactory. All of these must be assigned above it.
        this.bindingModule = new ScreenAdapterFactory(this.dispatcher, this.stateFactory, this.mediaFactory, this.presenterModule, 2);
        this.shareLinkFactory = new FactoryProvider(this.settingsFactory, this.trackerProvider, 1);
        // commentBinder and replyBinder share dispatcher, presenterModule and stateFactory. They
        // differ in their fourth argument (shareLinkFactory vs fileCacheFactory) and in the
        // trailing 0 vs 1.
        this.commentBinder = new CacheNetworkFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.shareLinkFactory, 0);
        this.fileCacheFactory = new ServiceProvider(this.settingsFactory, this.trackerProvider, 3);
        this.replyBinder = new CacheNetworkFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.fileCacheFactory, 1);
        this.actionFactory = new ServiceProviderFactory(this.settingsFactory, 0);
        this.chartFactory = new ChartFactory(this.trackerProvider, appComponent.deviceModule, this.actionFactory, 1);
        // dialogFactory and alertFactory follow the same shape as the binders above: a shared
        // dispatcher, presenterModule and stateFactory, plus chartFactory or labelFactory
        // respectively.
        this.dialogFactory = new ScreenDependencyFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.chartFactory, 2);
        this.labelFactory = new BackgroundServiceFactory(this.trackerProvider, appComponent.moduleProvider, this.actionFactory, 3);
        this.alertFactory = new ScreenDependencyFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.labelFactory, 1);
        this.likeFactory = ItemServiceFactory.createVariant5(appComponent.deviceModule, this.settingsFactory, appComponent.caseProvider);
        this.tokenFactory = TokenServiceFactory.createFirst(appComponent.deviceModule);
        // imageFactory combines likeFactory and tokenFactory. reactionBinder then wraps it, using
        // the same dispatcher, presenterModule and stateFactory prefix as the other binders.
        this.imageFactory = new UseCaseFactory2(this.likeFactory, this.tokenFactory, appComponent.deviceModule, 1);
        this.reactionBinder = new CacheNetworkFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.imageFactory, 2);
        this.pollFactory = new StateSwitchingProvider(this.trackerProvider, 0);
        // pollBinder and voteBinder differ only in their fourth argument (pollFactory vs
        // pollNetwork) and in their trailing 0 vs 1.
        this.pollBinder = new ScreenAdapterFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.pollFactory, 0);
        this.pollNetwork = new NetworkFactory(appComponent.deviceModule, this.trackerProvider, 3);
        this.voteBinder = new ScreenAdapterFactory(this.dispatcher, this.presenterModule, this.stateFactory, this.pollNetwork, 1);
        this.voteTracker = new UseCaseFactory(this.linkFactory, this.viewStateFactory, this.presenterModule, this.stateFactory, 1);
        this.reportBinder = ScreenAdapterFactory.createVariant6(appComponent.deviceModule, this.analyticsProvider, this.settingsFactory, appComponent.moduleProvider);
        this.reportFactory = DataProviderFactory.createKindSix(appComponent.deviceModule, this.analyticsProvider);
        // Four factories reuse the same stateFactory, reportBinder, reportFactory and
        // presenterModule. They vary the first argument between linkFactory and dispatcher, and
        // vary the class and trailing integer.
        this.reportStore = new RepositoryFactory(this.linkFactory, this.stateFactory, this.reportBinder, this.reportFactory, this.presenterModule, 1);
        this.reportDispatcher = new DataSourceFactory(this.dispatcher, this.stateFactory, this.reportBinder, this.reportFactory, this.presenterModule, 0);
        this.bookmarkFactory = new ModuleServiceFactory(this.linkFactory, this.stateFactory, this.reportBinder, this.reportFactory, this.presenterModule, 2);
        this.bookmarkStore = new RepositoryFactory(this.dispatcher, this.stateFactory, this.reportBinder, this.reportFactory, this.presenterModule, 2);
        this.translationFactory = new UiProviderFactory(this.mentionBus, appComponent.localizationConfig, 0);
        this.translationUi = new DelegateProvider(activityModule, this.translationFactory);
        this.translationService = UiDependencyProvider.create(this.translationUi, this.likeFactory, this.tokenFactory, appComponent.moduleProvider, this.pageCacheFactoryB);
        // ItemViewFactory.InstanceHolder.INSTANCE is a static instance that is passed as the first
        // argument to translationUseCase, shareQuery, muteFactory, blockBinder, followQuery and
        // followIntent.
        this.translationUseCase = new ModuleServiceFactory(ItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, this.useCaseProvider, this.translationService, appComponent.moduleProvider, 4);
        this.shareFactory = new UiProviderFactory(this.trackerProvider, this.pageCacheFactoryB, 1);
        this.shareQuery = new TaskServiceProvider(ItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, this.shareFactory, 2);
        this.deleteFactory = new ServiceProviderFactory(this.analyticsProvider, 1);
        this.deleteBinder = new ModelProviderFactory(appComponent.deviceModule, this.analyticsProvider, this.settingsFactory, appComponent.moduleProvider, 2);
        // editBinder depends on deleteFactory and deleteBinder, which are built from
        // analyticsProvider and settingsFactory on the two lines above.
        this.editBinder = new ModelProviderFactory(EditItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, this.deleteFactory, this.deleteBinder, 0);
        this.editFactory = EditServiceFactory.createFourth(this.settingsFactory, this.analyticsProvider, appComponent.moduleProvider);
        this.editRouter = UiProviderFactory.createFactory4(this.editFactory, this.analyticsProvider);
        this.muteFactory = new BackgroundServiceFactory(ItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, this.editRouter, 2);
        this.muteBinder = ItemServiceFactory.createVariant2(this.editFactory, this.analyticsProvider, appComponent.moduleProvider);
        this.blockBinder = new ItemServiceFactory(ItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, this.muteBinder, 0);
        this.blockPolicy = ProviderFactory.createGateway(this.analyticsProvider, this.editFactory, appComponent.moduleProvider);
        this.blockFactory = new DataProviderFactory(this.analyticsProvider, appComponent.moduleProvider, 1);
        this.blockNetwork = new NetworkFactory(appComponent.deviceModule, this.blockFactory, 4);
        this.followQuery = new TaskServiceProvider(ItemViewFactory.InstanceHolder.INSTANCE, this.blockPolicy, this.blockNetwork, 1);
        this.followIntent = new ProviderFactory2(appComponent.deviceModule, ItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, this.pageCacheFactoryB, appComponent.moduleProvider, this.trackerProvider, 1);
        this.followUseCase = new ModuleServiceFactory(this.stateFactory, this.settingsFactory, appComponent.themeConfig, this.navigatorFactory, this.analyticsProvider, 3);
        this.followLoader = UseCaseFactory2.createSecondary(appComponent.deviceModule, this.analyticsProvider, this.settingsFactory);
        this.followBinder = new ModelProviderFactory(this.followLoader, FollowItemViewFactory.InstanceHolder.INSTANCE, this.stateFactory, appComponent.moduleProvider, 1);
        this.profileFactory = DataProviderFactory.createKindFour(this.analyticsProvider, appComponent.moduleProvider);
        this.profileNavigator = ConverterFactory.createSecond(this.pageCacheFactoryB);
        this.profileScheduler = SchedulerFactory.createFromConverter(this.profileNavigator);
        this.profileRouter = ModuleFactoryProvider.of(appComponent.deviceModule);
        this.profileChart = ChartFactory.create(this.mentionBus, appComponent.localizationConfig, appComponent.moduleProvider);
        // The profile chain runs in one direction: profileNavigator feeds profileScheduler, which
        // with profileRouter, profileProvider and profileNetwork forms profileComposite.
        // profileComposite then feeds profileStore, which feeds profileBinder.
        this.profileProvider = DoubleCheck.provider(new PostDetailHelperProvider(activityModule, this.profileChart));
        this.profileNetwork = ProfileNetwork.create(appComponent.deviceModule);
        this.profileComposite = SyncServiceFactory.create(this.profileScheduler, this.profileRouter, appComponent.deviceModule, this.profileProvider, appComponent.moduleProvider, this.profileNetwork);
        this.profileTranslator = UiProviderFactory.createFactory3(appComponent.moduleProvider, this.analyticsProvider);
        this.profileStore = RepositoryFactory.createKindFive(this.profileComposite, this.profileTranslator, appComponent.userSessionProvider, this.analyticsProvider, appComponent.moduleProvider);
        // profileBinder is the last field assigned, because it reads profileStore, profileFactory,
        // dispatcher, stateFactory and useCaseProvider.
        this.profileBinder = new SessionManagerFactory(this.dispatcher, this.stateFactory, this.profileFactory, this.profileStore, this.useCaseProvider, 0);
    }

    /**
     * Returns a new CommentInputStateStore on every call. inject reaches it three times, once
     * directly and twice through createShowCommentInputUseCase, so the subscriptions and the
     * activity field end up with different store instances.
     */
    public final CommentInputStateStore providePostDetailInput() {
        // Objects.requireNonNull throws with the given message if activityModule.activity is null.
        // Otherwise the value is cast, which throws ClassCastException for a
        // non-PostDetailActivity. The same check and cast are repeated on the next line for the
        // second constructor argument.
        PostDetailActivity postDetailActivity = (PostDetailActivity) Objects.requireNonNull(this.activityModule.activity, "Cannot return null from a non-@Nullable @Provides method");
        PostDetailActivity postDetailActivity2 = (PostDetailActivity) Objects.requireNonNull(this.activityModule.activity, "Cannot return null from a non-@Nullable @Provides method");
        ListenerModule listenerModule = this.listenerModule;
        return new CommentInputStateStore(postDetailActivity, postDetailActivity2, listenerModule);
    }

    /**
     * Builds a new ImageLoader2 on each call from appServices getters and createPrefsStore. inject
     * calls it twice, so UserIconBinder and CompanyLogoBinder each receive their own loader.
     */
    public final ImageLoader2 createCommonDependencies() {
        // The getters run and are checked one at a time. The first one that returns null throws
        // NullPointerException with the message, and the getters after it are not called.
        RequestQueue accountProvider = this.appComponent.appServices.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.appComponent.appServices.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.appComponent.appServices.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences createPrefsStore = this.appComponent.createPrefsStore();
        PersonDao personDao = this.appComponent.appServices.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.appComponent.appServices.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.appComponent.appServices.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.appServices.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.appComponent.appServices.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.appComponent.appServices.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    @Override
    public final void inject(Object obj) {
        // The cast requires obj to be a PostDetailActivity; any other object throws
        // ClassCastException before any field is set.
        PostDetailActivity postDetailActivity = (PostDetailActivity) obj;
        // androidInjector is set first, before any other dependency is resolved. If a later
        // requireNonNull throws, only this field and the earlier assignments have been made.
        postDetailActivity.androidInjector = AppComponent.injectorFactory(this.appComponent);
        Context context = this.appComponent.appServices.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        PostItemSource postItemSource = this.postUserProvider.get();
        NextPageLoadingDelegate nextPageLoadingDelegate = new NextPageLoadingDelegate(postItemSource);
        ShowCommentInputUseCase createShowCommentInputUseCase = createShowCommentInputUseCase();
        CommentInputStateStore providePostDetailInput = providePostDetailInput();
        PostItemSource postItemSource2 = this.postUserProvider.get();
        MentionEditor mentionEditor = this.viewModelProvider.get();
        PostCommentActions postCommentActions = this.useCaseProvider.get();
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.appServices.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ActionLogger createActionLogger = AppComponent.createActionLogger(this.appComponent);
        // PostDetailSubscriptions collects the comment input use case, its own
        // CommentInputStateStore, the post source, the MentionEditor, PostCommentActions, the
        // screen state dispatcher and a logger from AppComponent.createActionLogger.
        PostDetailSubscriptions postDetailSubscriptions = new PostDetailSubscriptions(createShowCommentInputUseCase, providePostDetailInput, postItemSource2, mentionEditor, postCommentActions, screenStateDispatcher, createActionLogger);
        PostItemSource postItemSource3 = this.postUserProvider.get();
        ProfileElementList profileElementList = this.eventProvider.get();
        ScreenAdapterFactory screenAdapterFactory = this.stateModule;
        ScreenAdapterFactory screenAdapterFactory2 = this.bindingModule;
        CacheNetworkFactory cacheNetworkFactory = this.commentBinder;
        CacheNetworkFactory cacheNetworkFactory2 = this.replyBinder;
        ScreenDependencyFactory screenDependencyFactory = this.dialogFactory;
        ScreenDependencyFactory screenDependencyFactory2 = this.alertFactory;
        CacheNetworkFactory cacheNetworkFactory3 = this.reactionBinder;
        ScreenAdapterFactory screenAdapterFactory3 = this.pollBinder;
        ScreenAdapterFactory screenAdapterFactory4 = this.voteBinder;
        UseCaseFactory useCaseFactory = this.voteTracker;
        RepositoryFactory repositoryFactory = this.reportStore;
        DataSourceFactory dataSourceFactory = this.reportDispatcher;
        ModuleServiceFactory serviceFactory = this.bookmarkFactory;
        RepositoryFactory repositoryFactory2 = this.bookmarkStore;
        // Ten factories are handed to the adapter as Provider values through
        // DoubleCheck.asProvider, rather than as the plain factory fields used for the arguments
        // before them.
        Provider asProvider = DoubleCheck.asProvider(this.translationUseCase);
        Provider asProvider2 = DoubleCheck.asProvider(this.shareQuery);
        Provider asProvider3 = DoubleCheck.asProvider(this.editBinder);
        Provider asProvider4 = DoubleCheck.asProvider(this.muteFactory);
        Provider asProvider5 = DoubleCheck.asProvider(this.blockBinder);
        Provider asProvider6 = DoubleCheck.asProvider(this.followQuery);
        Provider asProvider7 = DoubleCheck.asProvider(this.followIntent);
        Provider asProvider8 = DoubleCheck.asProvider(this.followUseCase);
        Provider asProvider9 = DoubleCheck.asProvider(this.followBinder);
        Provider asProvider10 = DoubleCheck.asProvider(this.profileBinder);
        Context context2 = this.appComponent.appServices.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // The post id comes from the activity instance held by activityModule, not from obj. A
        // null id fails here with a NullPointerException carrying the message.
        PostId postId = ((PostDetailActivity) this.activityModule.activity).getPostId();
        Objects.requireNonNull(postId, "Cannot return null from a non-@Nullable @Provides method");
        // PostDetailDependencies receives the context, the post id, icon and logo binders (each
        // with a fresh ImageLoader2 from createCommonDependencies), a MentionSpanBinder with its
        // own logger, a session wrapper from AppComponent, and PostCommentActions.
        PostDetailAdapter postDetailAdapter = new PostDetailAdapter(postItemSource3, profileElementList, screenAdapterFactory, screenAdapterFactory2, cacheNetworkFactory, cacheNetworkFactory2, screenDependencyFactory, screenDependencyFactory2, cacheNetworkFactory3, screenAdapterFactory3, screenAdapterFactory4, useCaseFactory, repositoryFactory, dataSourceFactory, serviceFactory, repositoryFactory2, asProvider, asProvider2, asProvider3, asProvider4, asProvider5, asProvider6, asProvider7, asProvider8, asProvider9, asProvider10, new PostDetailDependencies(context2, postId, new UserIconBinder(createCommonDependencies(), this.appComponent.bitmapStreamProvider.get()), new CompanyLogoBinder(createCommonDependencies()), new MentionSpanBinder(Objects.requireNonNull(this.appComponent.appServices.getContext(), "Cannot return null from a non-@Nullable component method"), AppComponent.createActionLogger(this.appComponent)), this.appComponent.createSessionWrapper(), this.useCaseProvider.get()));
        postDetailActivity.binder = new PostDetailAdapterSubscriptions(context, nextPageLoadingDelegate, postDetailSubscriptions, postDetailAdapter);
        // Two screen state dispatchers and two ApiProviders are fetched. The second pair goes into
        // PostDetailFetchAction, and the first pair goes directly into PostUpdateAction.
        ScreenStateDispatcher screenStateDispatcher2 = this.appComponent.appServices.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        ApiProvider createApiProvider = AppComponent.createApiProvider(this.appComponent);
        ScreenStateDispatcher screenStateDispatcher3 = this.appComponent.appServices.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher3, "Cannot return null from a non-@Nullable component method");
        ApiProvider createApiProvider2 = AppComponent.createApiProvider(this.appComponent);
        PostCommentUpdater createPostCommentUpdater = AppComponent.createPostCommentUpdater(this.appComponent);
        PostDetailFetchAction postDetailFetchAction = new PostDetailFetchAction(screenStateDispatcher3, createApiProvider2, createPostCommentUpdater);
        AppComponent appComponent = this.appComponent;
        RealmProvider realmProvider = appComponent.appServices.getRealmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // PostRecordWriter needs a non-null RealmProvider from appServices. It is the fourth
        // argument of PostUpdateAction.
        PostRecordWriter postRecordWriter = new PostRecordWriter(realmProvider);
        // This check throws NullPointerException without a message when appComponent.intrinsics is
        // null. It runs before getPostUseCase and the fields after it are assigned.
        Objects.requireNonNull(appComponent.intrinsics);
        postDetailActivity.getPostUseCase = new PostUpdateAction(screenStateDispatcher2, createApiProvider, postDetailFetchAction, postRecordWriter);
        postDetailActivity.mentionEditor = this.viewModelProvider.get();
        // A second call to createShowCommentInputUseCase, so the activity's
        // showCommentInputUseCase is a different object from the one given to
        // PostDetailSubscriptions.
        postDetailActivity.showCommentInputUseCase = createShowCommentInputUseCase();
        // Each of these three fields is read straight from appServices and checked. A null getter
        // result stops inject and leaves the remaining activity fields unassigned.
        postDetailActivity.useCaseDispatcher = Objects.requireNonNull(this.appComponent.appServices.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method");
        postDetailActivity.activityIntentResolver = Objects.requireNonNull(this.appComponent.appServices.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
        postDetailActivity.feature = Objects.requireNonNull(this.appComponent.appServices.getReleaseFeatureGate(), "Cannot return null from a non-@Nullable component method");
        // AppComponent.createActionLogger is called separately here and again for
        // postDetailShowActionLogger, once for each logger wrapper.
        postDetailActivity.notificationActionLogger = new NotificationKindLogger(AppComponent.createActionLogger(this.appComponent));
        postDetailActivity.postItemStore = this.postUserProvider.get();
        postDetailActivity.postDetailShowActionLogger = new CommentActionLogger(AppComponent.createActionLogger(this.appComponent));
    }

    /**
     * Builds a new ShowCommentInputUseCase from a fresh CommentInputStateStore and the screen
     * state dispatcher each time it is called. inject calls it twice.
     */
    public final ShowCommentInputUseCase createShowCommentInputUseCase() {
        CommentInputStateStore providePostDetailInput = providePostDetailInput();
        return new ShowCommentInputUseCase(providePostDetailInput, Objects.requireNonNull(this.appComponent.appServices.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"));
    }
}
