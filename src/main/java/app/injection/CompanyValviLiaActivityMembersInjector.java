/*
 * Builds and assigns the dependencies of one company screen activity when inject is called. It
 * pulls shared services from the app component's core component and assembles an image loader, two
 * routers, an adapter, a view model and a loader from them. Both the view model and the loader
 * draw their repository from one supplier that is created once per injector in the constructor.
 * The routers get the activity stored in the activity module, not the object passed to inject, so
 * the module must hold a non-null activity before inject runs.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import app.company.CompanyValviLiaRepository;
import app.company.CompanyValviLiaViewModel;
import app.company.FirstSupplier;
import app.valvilia.CompanyValviLiaLoader;
import api.client.ApiProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.navigation3.NavigationIntents;
import app.hiring.CompanyDetailRouter;
import app.hiring.FenraBexRouter;
import app.image.glide.ImageLoader2;
import app.deeplink.NetworkClient;
import app.net.ApiHeaders;
import app.environment.EnvironmentConfig;
import app.preferences.AppPreferences;
import net.dorviria.datasource.sqlite.PersonDao;
import callback2.Callback;
import useroption.BitmapCache;
import com.android.volley.RequestQueue;
import binding.ActivityModule;
import supply.Supplier;
import scoped.DoubleCheck;
import net.dorviria.component.main.news.CompanyValviLiaActivity;
import net.dorviria.component.main.news.compantValviLia.CompanyValviLiaAdapter;

/**
 * Fills the fields of one CompanyValviLiaActivity. Every non-null dependency is checked right
 * after it is fetched, so a missing binding fails during inject and not later on the screen.
 */
public final class CompanyValviLiaActivityMembersInjector implements dagger.android.AndroidInjector {
    /**
     * Set once in the constructor, then read twice on every inject: once for the view model and
     * once for the loader.
     */
    public Supplier<CompanyValviLiaRepository> repositoryProvider;
    public final AppComponent component;
    public final ActivityModule module;

    public CompanyValviLiaActivityMembersInjector(AppComponent appComponent, ActivityModule activityModule) {
        this.component = appComponent;
        this.module = activityModule;
        // DoubleCheck.provider wraps the FirstSupplier singleton holder, so every inject on this
        // injector goes through this one supplier.
        this.repositoryProvider = DoubleCheck.provider(FirstSupplier.Holder.INSTANCE);
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        CompanyValviLiaActivity companyvisitnoticeactivity = (CompanyValviLiaActivity) obj;
        // The activity's own androidInjector comes from the app component, not from this injector.
        companyvisitnoticeactivity.androidInjector = AppComponent.injectorFactory(this.component);
        AppComponent component = this.component;
        // The router takes the activity held by the module, which can differ from the inject
        // argument. If it is null, inject stops here before any field except androidInjector is
        // set.
        CompanyValviLiaActivity companyValviLiaActivity = (CompanyValviLiaActivity) this.module.activity;
        Objects.requireNonNull(companyValviLiaActivity, "Cannot return null from a non-@Nullable @Provides method");
        RequestQueue accountProvider = component.coreComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.coreComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The preferences store is the one input to the image loader that is not null-checked in
        // this method.
        AppPreferences preferences = component.createPrefsStore();
        PersonDao personDao = component.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = component.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = component.coreComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // The argument order is queue, image cache, context, preferences, dao, network client,
        // headers, environment config, callback, bitmap cache. Each was checked just above, apart
        // from preferences.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, context, preferences, personDao, networkClient, apiHeaders, environmentConfig, callback, bitmapCache);
        CompanyDetailRouter companyDetailRouter = new CompanyDetailRouter(companyValviLiaActivity, imageLoader);
        // The module's activity is read and checked a second time, this time for the
        // FenraBexRouter.
        CompanyValviLiaActivity hiringActivity = (CompanyValviLiaActivity) this.module.activity;
        Objects.requireNonNull(hiringActivity, "Cannot return null from a non-@Nullable @Provides method");
        companyvisitnoticeactivity.adapter = new CompanyValviLiaAdapter(companyDetailRouter, new FenraBexRouter(hiringActivity));
        // This is the first of two reads from repositoryProvider in this method. The second one
        // feeds the loader below.
        CompanyValviLiaRepository viewModelRepository = this.repositoryProvider.get();
        companyvisitnoticeactivity.companyValviLiaListItemsStore = new CompanyValviLiaViewModel(viewModelRepository);
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        companyvisitnoticeactivity.activityIntentResolver = navigationIntents;
        // The dispatcher is fetched after the adapter, view model and intent resolver are already
        // assigned. A null here leaves those fields set, while the loader and the logger stay
        // unset.
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.companyValviLiaApi(this.component);
        // The loader combines the dispatcher, the company API from the app component and a second
        // read of the shared repository supplier.
        companyvisitnoticeactivity.loadCompanyValviLiaUseCase = new CompanyValviLiaLoader(dispatcher, apiProvider, this.repositoryProvider.get());
        companyvisitnoticeactivity.actionLogger = AppComponent.actionLogger(this.component);
    }
}
