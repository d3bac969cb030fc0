/*
 * Fills a TaltaTiaFragment's fields from three sources. The AppComponent gives application-wide
 * bindings. The ActivityInjectorImpl gives the parent injector, the activity and the store
 * providers. The third source is the two suppliers that the constructor builds from the
 * EightApiMapper. inject() assembles the fragment's adapter from five collaborators, two of which
 * take an ItemBinder that createPresenter() builds from scratch. The title-bar and scroll-state
 * use cases each look up the screen-state dispatcher separately and pair it with a store from one
 * of the module's providers.
 */
package app.injection;

import java.util.Objects;

import avatar.AvatarLoader;
import app.measurement.internal.ItemBinder;
import career.cards.TaltaTiaStore2;
import dagger.android.AndroidInjector;
import app.drag.DragStarter;
import holders.ContextHolder;
import app.image.glide.ImageLoader2;
import app.di3.TaltaTiaModule;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;
import person.PersonIdProvider;
import presenter.PresenterHolder;
import app.di.providers.SessionAndMentionProvider;
import app.scroll.ScrollStateStore;
import starterpack.StarterPackIntentFactory;
import net.dorviria.sync.EightApiMapper;
import app.titlebar.TitleBarUseCase;
import app.view.CardImageLoader;

/**
 * Fills the fields of a TaltaTiaFragment. The two providers are created once in the
 * constructor and kept for the injector's lifetime, so every inject through this injector uses the
 * same provider objects.
 */
public final class TaltaTiaInjector implements AndroidInjector {
    /**
     * Read through its appComponent accessors for context, navigation intents and the dispatcher,
     * and through taltaTiaDataSource in the constructor.
     */
    public final AppComponent component;

    /**
     * Supplies the parent androidInjector, the appModule for the activity and adapter, and the
     * store providers used by the two use cases.
     */
    public final ActivityInjectorImpl module;

    /**
     * Wraps a PersonIdProvider built over the api mapper and the component's taltaTiaDataSource;
     * its get() result is the adapter's first argument.
     */
    public supply.Supplier<TaltaTiaStore2> presenterProvider;

    /**
     * Wraps a SessionAndMentionProvider built over the api mapper; its get() result is passed into
     * the ContextHolder.
     */
    public supply.Supplier<DragStarter> optionProvider;

    /**
     * The apiConverter is used only to build the two suppliers and is not stored in a field.
     */
    public TaltaTiaInjector(
            AppComponent component, ActivityInjectorImpl module, EightApiMapper apiConverter) {
        this.component = component;
        this.module = module;
        // A null component throws NullPointerException here, because taltaTiaDataSource is read
        // during construction.
        this.presenterProvider =
                ob.a_2.b(
                        new PersonIdProvider(
                                apiConverter,
                                component.taltaTiaDataSource,
                                5));
        this.optionProvider =
                ob.a_2.b(
                        new SessionAndMentionProvider(
                                apiConverter,
                                6));
    }

    /**
     * Only module.appModule.activity is cast to TaltaTiaActivity. The module, its appModule and
     * each store provider are dereferenced directly, so a null among them throws
     * NullPointerException partway, with earlier fields already assigned.
     */
    @Override
    public final void inject(Object instance) {
        // Any instance that is not a TaltaTiaFragment fails here with ClassCastException.
        TaltaTiaFragment taltaTiaFragment = ((TaltaTiaFragment) instance);
        // Taken from the module's androidInjector() rather than from AppComponent.injectorFactory.
        // Each inject calls get() once on presenterProvider, for the adapter's first argument, and
        // once on optionProvider, for the ContextHolder.
        taltaTiaFragment.androidInjector = module.androidInjector();
        // The module's activity must be a TaltaTiaActivity. A null activity throws
        // NullPointerException during injection instead of surfacing later in the fragment.
        taltaTiaFragment.actions =
                Objects.requireNonNull(
                        (TaltaTiaActivity) module.appModule.activity,
                        "Cannot return null from a non-@Nullable @Provides method");
        // createPresenter() runs twice here, so ContextHolder and AvatarLoader each receive their
        // own ItemBinder. provideTaltaTiaAdapter is also called twice, once for
        // PresenterHolder and once for AvatarLoader.
        taltaTiaFragment.adapter =
                new MyPageTaltaTiaAdapter(
                        presenterProvider.get(),
                        new PresenterHolder(
                                TaltaTiaModule.provideTaltaTiaAdapter(
                                        module.appModule),
                                AppComponent.actionLogger(component)),
                        new StarterPackIntentFactory(
                                Objects.requireNonNull(
                                        component.appComponent.getContext(),
                                        "Cannot return null from a non-@Nullable"
                                                + " component method"),
                                1),
                        new ContextHolder(createPresenter(), this.optionProvider.get()),
                        new AvatarLoader(
                                createPresenter(),
                                TaltaTiaModule.provideTaltaTiaAdapter(
                                        module.appModule)));
        // Set only after the whole adapter is built; a null navigation-intents binding throws with
        // actions and adapter already assigned.
        taltaTiaFragment.activityIntentResolver =
                Objects.requireNonNull(
                        component.appComponent.getNavigationIntents(),
                        "Cannot return null from a non-@Nullable component method");
        // Does its own dispatcher lookup and takes a store from module.storeProvider on each
        // inject.
        taltaTiaFragment.changeTitleBarInfoUseCase =
                new TitleBarUseCase(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        module.storeProvider.get());
        // The scroll store and the scroll use case take stores from two different module
        // providers, lazyStoreProvider and intentResolverStoreProvider.
        taltaTiaFragment.scrollStateStore = module.lazyStoreProvider.get();
        // The dispatcher is fetched again here rather than reused from the title-bar use case.
        taltaTiaFragment.scrollStateUseCase =
                new ScrollStateStore(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        module.intentResolverStoreProvider.get());
    }

    /**
     * Nests new objects on each call. An ItemBinder holds the context, a CardImageLoader and a new
     * sd.j_2, and the CardImageLoader wraps the context, a new ImageLoader2 and the environment
     * config. getContext is checked three times and getEnvironmentConfig twice per call, and
     * createPrefsStore runs once per call, so twice per inject().
     */
    public final ItemBinder createPresenter() {
        // The ImageLoader2 arguments match MeldeTraInjector's createCardContext() in type and
        // order.
        return new ItemBinder(
                Objects.requireNonNull(
                        component.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                new CardImageLoader(
                        Objects.requireNonNull(
                                component.appComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method"),
                        new ImageLoader2(
                                Objects.requireNonNull(
                                        component.appComponent.getAccountProvider(),
                                        "Cannot return null from a non-@Nullable component"
                                                + " method"),
                                Objects.requireNonNull(
                                        component.appComponent.getImageCache(),
                                        "Cannot return null from a non-@Nullable component"
                                                + " method"),
                                Objects.requireNonNull(
                                        component.appComponent.getContext(),
                                        "Cannot return null from a non-@Nullable component"
                                                + " method"),
                                component.createPrefsStore(),
                                Objects.requireNonNull(
                                        component.appComponent.getPersonDao(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(
                                        component.appComponent.getEnvironmentConfig(),
                                        "Cannot return null from a non-@Nullable component"
                                                + " method"),
                                Objects.requireNonNull(
                                        component.appComponent.getCallback(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(
                                        component.appComponent.getApiHeaders(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(
                                        component.appComponent.getNetworkClient(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(
                                        component.appComponent.getBitmapCache(),
                                        "Cannot return null from a non-@Nullable component method")),
                        Objects.requireNonNull(
                                component.appComponent.getEnvironmentConfig(),
                                "Cannot return null from a non-@Nullable component method")),
                new sd.j_2());
    }
}
