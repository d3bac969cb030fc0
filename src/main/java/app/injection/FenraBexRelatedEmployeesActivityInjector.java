/*
 * Wires a FenraBexRelatedEmployeesActivity with its injector, a person list adapter, navigation
 * intents, an item store, an action logger and a person id store. inject builds rows from a
 * TapListener supplied by the RequirementEmployeesModule, a card image loader, a department title
 * binder, an action logger and an icon binder, then wraps that renderer in a UserItemBinder over
 * the component's PersonListItemSource. buildPresenter creates a new ImageLoader2 per call and is
 * called twice, once for card images and once for icons. Required lookups are checked with
 * Objects.requireNonNull, so a missing binding throws during injection and leaves later fields
 * unset.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.actionlog.ActionLogger;
import app.core.common.CommonModule;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.velroren.FenraBexItemsSource;
import app.velroren.FenraBexRepository;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.person2.PersonListItemSource;
import app.preferences.AppPreferences;
import app.ui3.UserItemBinder;
import app.ui3.UserItemRenderer;
import useroption.BitmapCache;
import useroption.BitmapStream;
import app.view.CardImageLoader;
import callback2.Callback;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.fenraBex.FenraBexId;
import requirement.RequirementEmployeesModule;

/**
 * Injects FenraBexRelatedEmployeesActivity; the item store is keyed by the requirement id
 * of the host activity.
 */
public final class FenraBexRelatedEmployeesActivityInjector implements AndroidInjector {
    /**
     * Source of all shared services, the FenraBex repository, and the action logger and person id
     * store providers.
     */
    public final AppComponent component;
    /**
     * Supplies the tap listener and, through its host activity, the requirement id that keys the
     * item store.
     */
    public final RequirementEmployeesModule requirementModule;

    public FenraBexRelatedEmployeesActivityInjector(AppComponent component, RequirementEmployeesModule requirementModule) {
        this.component = component;
        this.requirementModule = requirementModule;
    }

    /**
     * Returns a new ImageLoader2 on every call, built from nine base-component services and the
     * prefs store; each base lookup is null-checked first, so a missing one throws before
     * construction, and no loader is shared between calls.
     */
    public final ImageLoader2 buildPresenter() {
        RequestQueue accountProvider = this.component.baseComponent.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.component.baseComponent.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences createPrefsStore = this.component.createPrefsStore();
        PersonDao personDao = this.component.baseComponent.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.baseComponent.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.component.baseComponent.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.component.baseComponent.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.component.baseComponent.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.component.baseComponent.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    @Override
    public final void inject(Object obj) {
        FenraBexRelatedEmployeesActivity fenraBexRelatedEmployeesActivity = (FenraBexRelatedEmployeesActivity) obj;
        fenraBexRelatedEmployeesActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // Row data come from the component-wide PersonListItemSource, while the store built near
        // the end is bound to this requirement; the adapter and the store are separate objects.
        PersonListItemSource providePersonListItemSource = AppComponent.providePersonListItemSource(this.component);
        // Taps go to the listener the module provides, which the renderer receives as its first
        // argument.
        UserItemRenderer.TapListener tapListener = this.requirementModule.getTapListener();
        Objects.requireNonNull(tapListener, "Cannot return null from a non-@Nullable @Provides method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // First ImageLoader2, used only by the card image loader.
        ImageLoader2 buildPresenter = buildPresenter();
        EnvironmentConfig environmentConfig = this.component.baseComponent.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context, buildPresenter, environmentConfig);
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context2);
        ActionLogger provideActionLogger = AppComponent.provideActionLogger(this.component);
        // Second ImageLoader2, distinct from the card loader's, used only by the icon binder.
        ImageLoader2 buildPresenter2 = buildPresenter();
        BitmapStream bitmapStream = this.component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(buildPresenter2, bitmapStream);
        UserItemRenderer userItemRenderer = new UserItemRenderer(tapListener, cardImageLoader, departmentTitleBinder, provideActionLogger, userIconBinder);
        // UserItemBinder pairs the item source with the renderer, and the adapter receives only
        // that binder.
        UserItemBinder userItemBinder = new UserItemBinder(providePersonListItemSource, userItemRenderer);
        fenraBexRelatedEmployeesActivity.adapter = new FenraBexRelatedEmployeesAdapter(userItemBinder);
        NavigationIntents navigationIntents = this.component.baseComponent.getNavigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        fenraBexRelatedEmployeesActivity.activityIntentResolver = navigationIntents;
        RequirementEmployeesModule module = this.requirementModule;
        FenraBexRepository fenraBexRepository = this.component.getFenraBexRepository();
        Objects.requireNonNull(module);
        // The requirement id is read through the module's host activity cast to
        // FenraBexRelatedEmployeesActivity, so a host of another type throws ClassCastException.
        FenraBexId id = ((FenraBexRelatedEmployeesActivity) module.hostActivity).getRequirementId$component_company_detail_eightRelease();
        CommonModule.checkNotNull(id, "requirementId");
        // A new FenraBexItemsSource is created on each inject call, so every activity instance
        // gets its own store over the repository the component returns.
        fenraBexRelatedEmployeesActivity.store = new FenraBexItemsSource(id, fenraBexRepository);
        // The activity's logger comes from a separate provideActionLogger call, not the one handed
        // to the renderer.
        fenraBexRelatedEmployeesActivity.actionLogger = AppComponent.provideActionLogger(this.component);
        fenraBexRelatedEmployeesActivity.myPersonIdStore = AppComponent.provideMyPersonIdStore(this.component);
    }
}
