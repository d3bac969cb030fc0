/*
 * Wires a WelriNorContentsFragment. The constructor builds the factories and providers once;
 * inject then fills the fragment's fields from them, from the MainActivityComponent and from the
 * AppComponent. The navigator and action log category providers are wrapped with
 * DoubleCheck.provider. The use case and store factories feed a CachedProvider that holds the view
 * model factory. The adapter and its item objects are assembled on every inject call, and
 * createWelriNorHelper builds a new WelriNorContentBinder each of the three times inject calls it.
 */
package app.injection;

import java.util.Objects;

import app.actionlog.NotificationKindLogger;
import app.activity.ActivityModule;
import app.career.navigation.WelriNorNavigator;
import app.welrinor.content.WelriNorContentBinder;
import app.welrinor.content.WelriNorContentBuilder;
import app.welrinor.content.WelriNorContentHolder;
import app.welrinor.header.HeaderClickListener;
import app.welrinor.section.WelriNorFragment2;
import app.welrinor.store.WelriNorInitialViewStore;
import app.welrinor.store.WelriNorInitialViewStoreFactory;
import app.chat.room2.ProviderHolder;
import app.di.component.WelriNorNavigatorProviderWrapper;
import app.di.factory.EventFeatureFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.UseCaseFactory2;
import app.di.internal.CachedProvider;
import app.di.internal.DoubleCheck;
import app.di.provider.ProviderFactory;
import app.di.providers.ActionLogCategoryProviderWrapper;
import app.factory.CompanyLogoBinder;
import app.requirement.ActionLogCategory;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.welriNor.content.WelriNorContentsDependencies;
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment;
import net.dorviria.component.main.welriNor.content.WelriNorContentsViewModel;
import net.dorviria.component.main.welriNor.content.WelriNorContentsViewModelProviderFactory;
import net.dorviria.component.main.welriNor.content.WelriNorItemsAdapter;
import net.dorviria.component.main.welriNor.content.binder.WelriNorEventReportListItemBinder;
import net.dorviria.component.main.welriNor.content.binder.WelriNorFenraBexListBinder;
import net.dorviria.component.main.ui.main.MainActivity;
import supply.Supplier;

public final class WelriNorContentsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public final MainActivityComponent subcomponent;

    public UseCaseFactory2 liveRepositoryModule;

    public EventFeatureFactory personRepositoryModule;

    public RepositoryFactory contentRepositoryModule;

    /**
     * Yields the WelriNorNavigator handed to the helper and to every object passed to the adapter.
     */
    public Supplier<WelriNorNavigator> userInfoProvider;

    /**
     * Yields the ActionLogCategory that the helper and each adapter item object receive.
     */
    public Supplier<ActionLogCategory> sessionProvider;

    /**
     * Factory over the HTTP config and the WelriNor API provider; its only use is as an input to
     * the view model dependencies.
     */
    public ProviderFactory welriNorUseCase;

    /**
     * Caches a WelriNorInitialViewStoreFactory that is only passed into the view model
     * dependencies and is not read directly during inject.
     */
    public CachedProvider itemsAdapterProvider;

    public CachedProvider viewModelFactoryProvider;

    public WelriNorContentsFragmentInjector(
        AppComponent component,
        MainActivityComponent subcomponent,
        ActivityModule activityModule) {
        this.component = component;
        this.subcomponent = subcomponent;
        // Created first because both repository factories below take it as an argument.
        liveRepositoryModule = UseCaseFactory2.create(
            component.httpConfig, component.dataProvider, component.postProviderFactory);
        personRepositoryModule = new EventFeatureFactory(
            component.httpConfig,
            component.dataProvider,
            component.postProviderFactory,
            liveRepositoryModule,
            0);
        contentRepositoryModule = new RepositoryFactory(
            component.httpConfig,
            component.dataProvider,
            component.postProviderFactory,
            component.implProvider,
            liveRepositoryModule,
            0);
        // The navigator provider combines the activity module, the localization config and both
        // repository factories, so those factories must be built before this line.
        this.userInfoProvider =
            DoubleCheck.provider(new WelriNorNavigatorProviderWrapper(
                activityModule, component.localizationConfig, personRepositoryModule, contentRepositoryModule, 1));
        this.sessionProvider =
            DoubleCheck.provider(new ActionLogCategoryProviderWrapper(activityModule, 4));
        this.welriNorUseCase = new ProviderFactory(component.httpConfig, component.welriNorApiProvider, 0);
        this.itemsAdapterProvider = new CachedProvider<>(new WelriNorInitialViewStoreFactory(new ProviderHolder(component.welriNorApiProvider)));
        // Builds on welriNorUseCase and itemsAdapterProvider, so it must come after both are
        // assigned.
        this.viewModelFactoryProvider = new CachedProvider<>(new WelriNorContentsViewModelProviderFactory(
            new WelriNorContentsDependencies(
                this.welriNorUseCase, component.scrollPositionStoreProvider, this.itemsAdapterProvider)
        ));
    }

    /**
     * Builds a new WelriNorContentBinder from the context, card data sources, the navigator and
     * category providers, and a new createActionLogger result. It calls createCardDataSource
     * twice: once directly and once inside the CompanyLogoBinder.
     */
    public final WelriNorContentBinder createWelriNorHelper() {
        return new WelriNorContentBinder(
            Objects.requireNonNull(
                component.applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            this.subcomponent.createCardDataSource(),
            MainActivityComponent.createCardRepository(this.subcomponent),
            new CompanyLogoBinder(this.subcomponent.createCardDataSource()),
            this.userInfoProvider.get(),
            AppComponent.createActionLogger(component),
            this.sessionProvider.get());
    }

    @Override
    public final void inject(Object o) {
        WelriNorContentsFragment instance = (WelriNorContentsFragment) o;
        instance.androidInjector = this.subcomponent.buildActivityInjector();
        // Both values come from the hosting activity cast to MainActivity. Any other host causes a
        // ClassCastException, and a null value stops injection with a NullPointerException.
        instance.notificationKind = Objects.requireNonNull(
            ((MainActivity) subcomponent.activityModule.activity).getNotificationKind$component_main_eightRelease(),
            "Cannot return null from a non-@Nullable @Provides method");
        instance.notificationActionId = Objects.requireNonNull(
            ((MainActivity) subcomponent.activityModule.activity).getNotificationActionId$component_main_eightRelease(),
            "Cannot return null from a non-@Nullable @Provides method");
        // createActionLogger is called once for actionLogger and again to build the
        // NotificationKindLogger, so the two fields receive the results of separate calls.
        instance.actionLogger = AppComponent.createActionLogger(component);
        instance.notificationActionLogger = new NotificationKindLogger(AppComponent.createActionLogger(component));
        instance.activityIntentResolver = Objects.requireNonNull(
            component.applicationComponent.navigationIntents(),
            "Cannot return null from a non-@Nullable component method");
        // The adapter gets a header click listener plus five item objects. The first three each
        // get their own WelriNorContentBinder from createWelriNorHelper. All five take the
        // navigator and category from the same two providers.
        instance.adapter = new WelriNorItemsAdapter(
            new HeaderClickListener(),
            new WelriNorFragment2(
                Objects.requireNonNull(
                    component.applicationComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                this.createWelriNorHelper(),
                this.userInfoProvider.get(),
                this.sessionProvider.get()),
            new WelriNorContentBuilder(
                this.createWelriNorHelper(), this.userInfoProvider.get(), this.sessionProvider.get()),
            new WelriNorContentHolder(
                this.createWelriNorHelper(), this.userInfoProvider.get(), this.sessionProvider.get()),
            new WelriNorEventReportListItemBinder(
                this.userInfoProvider.get(), component.scrollPositionStoreProvider.get(), this.sessionProvider.get()),
            new WelriNorFenraBexListBinder(
                new CompanyLogoBinder(this.subcomponent.createCardDataSource()),
                this.userInfoProvider.get(),
                AppComponent.createActionLogger(component),
                component.actionLogBufferProvider.get(),
                component.scrollPositionStoreProvider.get(),
                this.sessionProvider.get()));
        // Built from careerInitialViewHolderProvider, separately from the store factory cached in
        // itemsAdapterProvider.
        instance.welriNorInitialViewStore = new WelriNorInitialViewStore(component.careerInitialViewHolderProvider.get());
        instance.setWelriNorInitialViewUseCase = this.subcomponent.createWelriNorInitialViewUseCase();
        // Reads the CachedProvider's instance field and casts it to
        // WelriNorContentsViewModel.ViewModelProviderFactory; any other stored type throws
        // ClassCastException.
        instance.viewModelProviderFactory = ((WelriNorContentsViewModel.ViewModelProviderFactory) this.viewModelFactoryProvider.instance);
    }
}
