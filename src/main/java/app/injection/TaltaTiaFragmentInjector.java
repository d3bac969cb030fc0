/*
 * Wires a DraggableTaltaTiaFragment with an adapter over a TaltaTiaStore2, a touch callback, a
 * save use case, title bar and scroll use cases, actions from the host activity and an action
 * logger. Four providers set up in the constructor supply the two CardList repositories, the store
 * and the DragStarter, and inject reads them several times. The helpers createTaltaTiaPresenter
 * and createRepositoryFacade build a fresh ItemBinder or CardDataSource on every call. The
 * current-job and past-job loaders in the touch callback and SaveTaltaTiaUseCase each take one of
 * the two CardLists, so reordering and saving draw on the same providers.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.actionlog.ActionLogger;
import api.client.ApiProvider;
import api.client.MyCardApi;
import avatar.AvatarLoader;
import app.measurement.internal.ItemBinder;
import callback2.Callback;
import app.cards2.CardListUseCase;
import cards.CardDataSource;
import cards.PresenterHolder;
import career.cards.CardList;
import career.cards.TaltaTiaStore;
import career.cards.TaltaTiaStore2;
import contexts.ContextHolder;
import dagger.android.AndroidInjector;
import app.deeplink.NetworkClient;
import app.di3.TaltaTiaModule;
import app.dispatch5.ScreenStateDispatcher;
import app.display.TitleBarInfo;
import app.drag.DragStarter;
import app.environment.EnvironmentConfig;
import app.di.factory.UseCaseFactory;
import holder.ActivityHolder;
import app.image.glide.ImageLoader2;
import modules.CommonModule;
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment;
import net.dorviria.component.myPage.ui.taltaTia.DraggableCareerTouchHelperCallback;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import app.net.ApiHeaders;
import app.mapping2.RemoteFetchUseCase;
import person.PersonIdProvider;
import app.injector2.PostProviderFactory;
import app.preferences.AppPreferences;
import app.di.providers.SessionAndMentionProvider;
import app.model5.RealmProvider;
import scoped.CachedProvider;
import app.scroll3.ScrollState;
import scrolling.ScrollStateUseCase;
import source.CareerSourceFactory;
import starterpack.StarterPackIntentFactory;
import supply.Supplier;
import app.titlebar.TitleBarUseCase;
import app.domain.usecase.CurrentJobCardIdsLoader;
import app.domain.usecase.PastJobCardIdsLoader;
import usericon.IconCache;
import app.webview.MutableValue;
import app.webview.ValueConsumer;
import app.view.CardImageLoader;

/**
 * Members injector for DraggableTaltaTiaFragment. Its constructor fixes per-injector
 * providers wrapped in CachedProvider, so every inject call through one instance shares the same
 * repositories, store and drag starter.
 */
public final class TaltaTiaFragmentInjector implements AndroidInjector {
    /**
     * CardList from a PostProviderFactory; read by the past-job loader and as
     * SaveTaltaTiaUseCase's cache list, and also fed into the store's UseCaseFactory.
     */
    public Supplier<CardList> cacheRepositoryProvider;
    /**
     * Store built by UseCaseFactory from both CardList providers and the component's
     * postProviderFactory; inject reads it three times.
     */
    public Supplier<TaltaTiaStore2> taltaTiaStoreProvider;
    /**
     * Source of the android injector, the adapter listener, the host instance and the title bar
     * and scroll providers.
     */
    public final ActivityInjectorImpl module;
    /**
     * CardList from a PersonIdProvider; read by the current-job loader and as
     * SaveTaltaTiaUseCase's repository list.
     */
    public Supplier<CardList> repositoryProvider;
    public final AppComponent component;
    /**
     * Yields the DragStarter that ContextHolder pairs with an ItemBinder.
     */
    public Supplier<DragStarter> actionLogProvider;

    public TaltaTiaFragmentInjector(    final AppComponent component, final ActivityInjectorImpl module, ActivityHolder moduleProvider) {
        this.component = component;
        this.module = module;
        CareerSourceFactory careerSourceFactory = component.careerSourceFactory;
        // PersonIdProvider and PostProviderFactory below get the same holder, the same source
        // factory and the same literal 6; only the provider class differs.
        this.repositoryProvider = CachedProvider.of(new PersonIdProvider(moduleProvider, careerSourceFactory, 6));
        CareerSourceFactory careerSourceFactory2 = component.careerSourceFactory;
        Supplier cacheRepositoryProvider = this.cacheRepositoryProvider =
                CachedProvider.of(new PostProviderFactory(moduleProvider, careerSourceFactory2, 6));
        // Reads the field just set; repositoryProvider and cacheRepositoryProvider must be
        // assigned before this point or UseCaseFactory would receive null.
        Supplier<CardList> repositoryProvider = this.repositoryProvider;
        final PostProviderFactory repositoryProviderFactory = component.postProviderFactory;
        this.taltaTiaStoreProvider = CachedProvider.of(new UseCaseFactory(
                moduleProvider, repositoryProvider, cacheRepositoryProvider, repositoryProviderFactory));
        this.actionLogProvider = CachedProvider.of(new SessionAndMentionProvider(moduleProvider, 7));
    }

    /**
     * Builds a new ItemBinder on each call. A fresh ImageLoader2 is made from ten dependency
     * lookups and wrapped with a Context and the environment config in a CardImageLoader. That
     * loader is then combined with another Context and a new CommonModule. inject calls this
     * twice, so ContextHolder and AvatarLoader hold separate presenter graphs.
     */
    public final ItemBinder createTaltaTiaPresenter(){
        Context context=this.component.dependencies.getContext();
        Objects.requireNonNull(context,"Cannot return null from a non-@Nullable component method");
        Context glideCache=this.component.dependencies.getContext();
        Objects.requireNonNull(glideCache,"Cannot return null from a non-@Nullable component method");
        RequestQueue availabilityStatus=this.component.dependencies.accountProvider();
        Objects.requireNonNull(availabilityStatus,"Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache deleteDelegate=this.component.dependencies.imageCache();
        Objects.requireNonNull(deleteDelegate,"Cannot return null from a non-@Nullable component method");
        Context availabilityStatus2=this.component.dependencies.getContext();
        Objects.requireNonNull(availabilityStatus2,"Cannot return null from a non-@Nullable component method");
        AppPreferences requestQueue=this.component.createPrefsStore();
        PersonDao requestQueue2=this.component.dependencies.personDao();
        Objects.requireNonNull(requestQueue2,"Cannot return null from a non-@Nullable component method");
        EnvironmentConfig versionCode=this.component.dependencies.environmentConfig();
        Objects.requireNonNull(versionCode,"Cannot return null from a non-@Nullable component method");
        Callback deleteDelegate2=this.component.dependencies.callback();
        Objects.requireNonNull(deleteDelegate2,"Cannot return null from a non-@Nullable component method");
        ApiHeaders requestQueue3=this.component.dependencies.apiHeaders();
        Objects.requireNonNull(requestQueue3,"Cannot return null from a non-@Nullable component method");
        NetworkClient availabilityStatus3=this.component.dependencies.networkClient();
        Objects.requireNonNull(availabilityStatus3,"Cannot return null from a non-@Nullable component method");
        IconCache deleteDelegate3=this.component.dependencies.iconCache();
        Objects.requireNonNull(deleteDelegate3,"Cannot return null from a non-@Nullable component method");
        // The ten arguments are positional: request queue, image cache, Context, preferences,
        // person DAO, environment config, callback, API headers, network client, icon cache.
        ImageLoader2 glideCache2=new ImageLoader2(
                availabilityStatus,deleteDelegate,availabilityStatus2,requestQueue,
                requestQueue2,versionCode,deleteDelegate2,requestQueue3,availabilityStatus3,
                deleteDelegate3);
        EnvironmentConfig versionCode2=this.component.dependencies.environmentConfig();
        Objects.requireNonNull(versionCode2,"Cannot return null from a non-@Nullable component method");
        CardImageLoader dateHolderViewModelFactory=
                new CardImageLoader(glideCache,glideCache2,versionCode2);
        CommonModule itemRenderer=new CommonModule();
        ItemBinder useCase=new ItemBinder(context,dateHolderViewModelFactory,itemRenderer);
        return useCase;
    }

    /**
     * Builds a new CardDataSource per call from the SQLite card source, the person DAO and the
     * component's user session and data store. inject calls it three times: once for each loader
     * and once for saving.
     */
    public final CardDataSource createRepositoryFacade(){
        CardSqliteDataSource cardLoader=this.component.dependencies.cardSqliteDataSource();
        Objects.requireNonNull(cardLoader,"Cannot return null from a non-@Nullable component method");
        PersonDao batchSender=this.component.dependencies.personDao();
        Objects.requireNonNull(batchSender,"Cannot return null from a non-@Nullable component method");
        CardDataSource job=new CardDataSource(
                cardLoader,batchSender,this.component.createUserSession(),this.component.createDataStore());
        return job;
    }

    @Override
    public final void inject(Object injectable){
        // The cast throws ClassCastException for any other argument type.
        DraggableTaltaTiaFragment draggableTaltaTiaFragment=
                (DraggableTaltaTiaFragment)injectable;
        draggableTaltaTiaFragment.androidInjector=this.module.androidInjector();
        // The cached provider hands the same store to the adapter, the touch callback and the
        // taltaTiaStore field.
        TaltaTiaStore2 taltaTiaStore2=
                this.taltaTiaStoreProvider.get();
        // provideTaltaTiaAdapter is called twice with the same instanceHolder, once for
        // PresenterHolder and once for AvatarLoader.
        MyPageTaltaTiaAdapter.Listener listener=
                TaltaTiaModule.provideTaltaTiaAdapter(module.instanceHolder);
        ActionLogger actiontionLogger=AppComponent.actionLogger(component);
        PresenterHolder presenterHolder=new PresenterHolder(listener,actiontionLogger);
        Context context=this.component.dependencies.getContext();
        Objects.requireNonNull(context,"Cannot return null from a non-@Nullable component method");
        StarterPackIntentFactory batchSender=new StarterPackIntentFactory(context, 1);
        ItemBinder itemBinder=createTaltaTiaPresenter();
        DragStarter actionLogProvider=this.actionLogProvider.get();
        ContextHolder actionLogger=new ContextHolder(itemBinder,actionLogProvider);
        ItemBinder itemBinder2=createTaltaTiaPresenter();
        MyPageTaltaTiaAdapter.Listener listener2=
                TaltaTiaModule.provideTaltaTiaAdapter(module.instanceHolder);
        AvatarLoader avatarLoader=new AvatarLoader(itemBinder2, listener2);
        // The adapter is assigned before the loaders are built, so a null check that fails later
        // leaves the fragment with an adapter but no touch callback.
        MyPageTaltaTiaAdapter myPageTaltaTiaAdapter=new MyPageTaltaTiaAdapter(taltaTiaStore2, presenterHolder,batchSender,
                actionLogger, avatarLoader);
        draggableTaltaTiaFragment.adapter=myPageTaltaTiaAdapter;
        ScreenStateDispatcher screenStateDispatcher=this.component.dependencies.dispatcher();
        Objects.requireNonNull(screenStateDispatcher,
                "Cannot return null from a non-@Nullable component method");
        // The current-job loader reads repositoryProvider's CardList and its own CardDataSource;
        // the past-job loader below uses cacheRepositoryProvider instead.
        CardList maybeCachedCards=this.repositoryProvider.get();
        CardDataSource cardDataSource=createRepositoryFacade();
        CurrentJobCardIdsLoader currentUsecase=new CurrentJobCardIdsLoader(screenStateDispatcher,
                maybeCachedCards,cardDataSource);
        ScreenStateDispatcher uiDispatcher=this.component.dependencies.dispatcher();
        Objects.requireNonNull(uiDispatcher,"Cannot return null from a non-@Nullable component method");
        CardList maybeCachedCards2=this.cacheRepositoryProvider.get();
        CardDataSource cardDataSource2=createRepositoryFacade();
        PastJobCardIdsLoader pastViewModel=new PastJobCardIdsLoader(uiDispatcher,maybeCachedCards2,
                cardDataSource2);

        TaltaTiaStore2 callbackStore=this.taltaTiaStoreProvider.get();
        DraggableCareerTouchHelperCallback draggableCareerTouchHelperCallback=new DraggableCareerTouchHelperCallback(
                currentUsecase,pastViewModel,callbackStore);
        draggableTaltaTiaFragment.draggableCareerTouchHelperCallback=draggableCareerTouchHelperCallback;
        // The fragment's actions come from the host instance cast to TaltaTiaActivity. This
        // fails if the fragment is hosted by any other activity.
        TaltaTiaActivity viewModelProvider=(TaltaTiaActivity) this.module.instanceHolder.instance;
        Objects.requireNonNull(viewModelProvider,
                "Cannot return null from a non-@Nullable @Provides method");
        draggableTaltaTiaFragment.actions= viewModelProvider;
        ScreenStateDispatcher screenStateDispatcher2=this.component.dependencies.dispatcher();
        Objects.requireNonNull(screenStateDispatcher2,"Cannot return null from a non-@Nullable component method");
        // The title bar use case takes a ValueConsumer<TitleBarInfo> from the activity-level
        // module and pairs it with its own dispatcher lookup.
        ValueConsumer<TitleBarInfo> callback = this.module.titleBarInfoProvider.get();


        TitleBarUseCase titleBarUseCase=new TitleBarUseCase(screenStateDispatcher2, callback);

        draggableTaltaTiaFragment.titleBarInfoUseCase= titleBarUseCase;

        ScreenStateDispatcher dispatcher=this.component.dependencies.dispatcher();
        Objects.requireNonNull(dispatcher,"Cannot return null from a non-@Nullable component method");
        // repository and cardCache are read again from the same two providers the loaders used, so
        // saving works on the lists the touch callback sees as long as those providers cache.
        CardList repository=this.repositoryProvider.get();
        CardList cardCache=this.cacheRepositoryProvider.get();
        ScreenStateDispatcher queue=this.component.dependencies.dispatcher();
        Objects.requireNonNull(queue,"Cannot return null from a non-@Nullable component method");
        ApiProvider<MyCardApi> cardService=this.component.createMyCardApiProvider();
        // CardListUseCase wraps a dispatcher and the MyCardApi provider; SaveTaltaTiaUseCase uses
        // it alongside a third CardDataSource.
        CardListUseCase users=new CardListUseCase(queue, cardService);
        CardDataSource cacheFacade=createRepositoryFacade();
        RealmProvider compositeDisposable=this.component.dependencies.realmProvider();
        Objects.requireNonNull(compositeDisposable,"Cannot return null from a non-@Nullable component method");

        TaltaTiaStore cardSqliteDataSource=AppComponent.createTaltaTiaStore(component);
        ApiProvider addressMatcherFactory=AppComponent.createRemoteApiProvider(component);
        // Built from the same three sources as the RemoteFetchUseCase in AllSyncWorkerInjector.
        RemoteFetchUseCase backupRestoreUseCase=new RemoteFetchUseCase(
                compositeDisposable,cardSqliteDataSource,addressMatcherFactory);
        // Argument order is dispatcher, repository list, cache list, CardListUseCase,
        // CardDataSource, RemoteFetchUseCase; the two CardList arguments share a type, so swapping
        // them would still compile.
        SaveTaltaTiaUseCase saveTaltaTiaUseCase= new SaveTaltaTiaUseCase(
                dispatcher,repository,cardCache,users,
                cacheFacade,backupRestoreUseCase);
        draggableTaltaTiaFragment.saveTaltaTiaUseCase=saveTaltaTiaUseCase;
        ActionLogger fragmentActionLogger=AppComponent.actionLogger(component);
        draggableTaltaTiaFragment.actionLogger=fragmentActionLogger;
        // scrollStateStore and the ScrollStateUseCase's MutableValue come from two different
        // providers on the module.
        draggableTaltaTiaFragment.scrollStateStore=this.module.scrollStateStoreProvider.get();
        ScreenStateDispatcher connectableObservableFactory=this.component.dependencies.dispatcher();
        Objects.requireNonNull(connectableObservableFactory,"Cannot return null from a non-@Nullable component method");
        MutableValue<ScrollState> supplier=this.module.scrollStateProvider.get();
        ScrollStateUseCase viewFactory=new ScrollStateUseCase(connectableObservableFactory,supplier);
        draggableTaltaTiaFragment.scrollStateUseCase= viewFactory;
        // The store is assigned last, after the adapter and touch callback already hold it.
        TaltaTiaStore2 taltaTiaStore22=this.taltaTiaStoreProvider.get();
        draggableTaltaTiaFragment.taltaTiaStore= taltaTiaStore22;
        }
        }
