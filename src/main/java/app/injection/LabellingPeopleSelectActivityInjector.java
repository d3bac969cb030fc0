/*
 * Builds the LabellingPeopleDisposer that a LabellingPeopleSelectActivity uses, wiring a people
 * list adapter, row binders, a label-attach action and the activity's label id. The constructor
 * sets up a provider chain once per injector: a SwitchingProvider over the activity component
 * feeds a RepositoryFactory. That factory also takes the component's context, database, helper and
 * user profile sources, and it backs a ScopedProviders-wrapped supplier of SelectPeopleListView.
 * inject reads that supplier three times, for the adapter, the store holder and the disposer. It
 * also calls createEightImageLoader twice to get two separate ImageLoader2 instances.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import activitymodule.ActivityComponent;
import api.client.ApiProvider;
import app.actionlog.ActionLogger;
import app.deeplink.NetworkClient;
import app.di.factory.RepositoryFactory;
import app.di.providers.SwitchingProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.injector2.ImplProviderFactory;
import app.label.LabelPersonsAttacher;
import app.label.select.LabelPersonActions;
import app.label.select.SelectPeopleListView;
import app.measurement.internal.ItemBinder;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import callback2.Callback;
import dagger.android.AndroidInjector;
import label.presenters.LabelStoreHolder;
import label.presenters.LabellingPeopleDisposer;
import net.dorviria.component.label.ui.LabellingPeopleAdapter;
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.label.LabelId;
import scoping.ScopedProviders;
import supply.Supplier;
import useroption.BitmapCache;
import useroption.BitmapStream;

public final class LabellingPeopleSelectActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityComponent labelModule;
    /**
     * Built from the activity component in the constructor and passed straight into the
     * RepositoryFactory below.
     */
    public SwitchingProvider labelListProvider;
    public RepositoryFactory labelPresenterFactory;
    /**
     * Supplier of the SelectPeopleListView handed to the adapter, the store holder and the
     * disposer; it wraps an ImplProviderFactory through ScopedProviders.wrap.
     */
    public Supplier<SelectPeopleListView> labelStoreProvider;

    public LabellingPeopleSelectActivityInjector(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
        this.labelModule = activityComponent;
        // Assigns the field and keeps a local copy in one step, so the factory below receives this
        // exact provider instance.
        SwitchingProvider switchingProvider = this.labelListProvider = new SwitchingProvider(activityComponent, 5);
        AppComponent.ContextSource provider = appComponent2.contextProvider;
        AppComponent.DatabaseSource provider2 = appComponent2.sqliteDatabaseProvider;
        AppComponent.DatabaseHelperSource provider3 = appComponent2.sqliteHelperProvider;
        AppComponent.UserProfileSource provider4 = appComponent2.userProfileProvider;
        // The component's four sources are passed as provider objects rather than as resolved
        // values.
        RepositoryFactory repositoryFactory = this.labelPresenterFactory = new RepositoryFactory(provider, provider2, provider3, provider4, switchingProvider, 3);
        // Only the wrapped supplier is stored, so the sharing rules of ScopedProviders.wrap apply
        // to every get in inject.
        this.labelStoreProvider = ScopedProviders.wrap(new ImplProviderFactory(activityComponent, repositoryFactory, 2));
    }

    /**
     * Builds a new ImageLoader2 on each call from the Volley RequestQueue returned by
     * getAccountProvider, the image cache, context, preferences, PersonDao, environment config,
     * callback, API headers, network client and bitmap cache. Every component dependency except
     * the preferences store is null-checked first, so a null fails here with a
     * NullPointerException.
     */
    public final ImageLoader2 createEightImageLoader() {
        RequestQueue accountProvider = this.appComponent.dependencies.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.appComponent.dependencies.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefsStore = this.appComponent.createPrefsStore();
        PersonDao personDao = this.appComponent.dependencies.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.appComponent.dependencies.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.appComponent.dependencies.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.dependencies.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.appComponent.dependencies.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.appComponent.dependencies.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, prefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    @Override
    public final void inject(Object obj) {
        LabellingPeopleSelectActivity labellingPeopleSelectActivity = (LabellingPeopleSelectActivity) obj;
        labellingPeopleSelectActivity.androidInjector = AppComponent.injectorFactory(this.appComponent);
        // The activity for the disposer comes from the activity component, not from the object
        // being injected; the cast requires it to be a LabellingPeopleSelectActivity.
        LabellingPeopleSelectActivity moduleActivity = (LabellingPeopleSelectActivity) this.labelModule.activity;
        Objects.requireNonNull(moduleActivity, "Cannot return null from a non-@Nullable @Provides method");
        Context context2 = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // First of three reads of the list-view supplier; this one goes to the adapter.
        SelectPeopleListView selectPeopleListView = this.labelStoreProvider.get();
        Context context3 = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context3);
        // Two loaders are created: the first goes straight to the ItemBinder, the second into the
        // UserIconBinder together with the component's bitmap stream.
        ImageLoader2 imageLoader = createEightImageLoader();
        ImageLoader2 imageLoader2 = createEightImageLoader();
        BitmapStream bitmapStream = this.appComponent.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(imageLoader2, bitmapStream);
        ItemBinder itemBinder = new ItemBinder(departmentTitleBinder, imageLoader, userIconBinder);
        SelectPeopleListView selectPeopleListView2 = this.labelStoreProvider.get();
        // The store holder pairs the row binder with the second list-view read.
        LabelStoreHolder labelStoreHolder = new LabelStoreHolder(itemBinder, selectPeopleListView2);
        LabellingPeopleAdapter labellingPeopleAdapter = new LabellingPeopleAdapter(context2, selectPeopleListView, labelStoreHolder);
        // Third list-view read, handed to the disposer.
        SelectPeopleListView selectPeopleListView3 = this.labelStoreProvider.get();
        // This dispatcher goes to the disposer; the one fetched next goes to LabelPersonsAttacher.
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher screenStateDispatcher2 = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        ApiProvider createApiProvider = AppComponent.createApiProvider(this.appComponent);
        LabelPersonActions labelPersonActions = AppComponent.createLabelPersonActions(this.appComponent);
        // LabelPersonsAttacher combines the second dispatcher, an API provider from
        // createApiProvider and the label person actions.
        LabelPersonsAttacher labelPersonsAttacher = new LabelPersonsAttacher(screenStateDispatcher2, createApiProvider, labelPersonActions);
        // The label id is read from the activity component's activity again; a null id fails with
        // the @Provides message.
        LabelId labelId = ((LabellingPeopleSelectActivity) this.labelModule.activity).getLabelId$component_label_eightRelease();
        Objects.requireNonNull(labelId, "Cannot return null from a non-@Nullable @Provides method");
        ActionLogger actionLogger = AppComponent.createActionLogger(this.appComponent);
        // Besides androidInjector, the disposer is the only field set, and it receives the objects
        // built above either directly or through the adapter and the attacher.
        labellingPeopleSelectActivity.binder = new LabellingPeopleDisposer(moduleActivity, labellingPeopleAdapter, selectPeopleListView3, screenStateDispatcher, labelPersonsAttacher, labelId, actionLogger);
    }
}
