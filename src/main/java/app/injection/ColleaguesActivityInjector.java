/*
 * Fills a ColleaguesActivity with its collaborators, taking shared resources from the
 * AppComponent's resourcesProvider and activity-specific ones from an ActivityComponent. inject
 * first sets the Android injector. It then builds a CompanyEmployees source for the activity's
 * company and assembles a UserItemRenderer from a tap listener, a card image loader, a department
 * title binder, an action logger and an icon binder, then wraps the source and the renderer in the
 * adapter. buildColleaguesPresenter creates the ImageLoader2 instances the renderer needs and is
 * called twice per injection. Values read through resourcesProvider are null-checked with
 * Objects.requireNonNull, so a missing binding throws NullPointerException during injection.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import dagger.android.AndroidInjector;
import com.android.volley.RequestQueue;
import app.preferences.AppPreferences;
import net.dorviria.datasource.sqlite.PersonDao;
import app.environment.EnvironmentConfig;
import callback2.Callback;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import useroption.BitmapCache;
import useroption.BitmapStream;
import app.image.glide.ImageLoader2;
import colleagues.ActivityComponent;
import app.model5.RealmProvider;
import app.dispatch4.CompanyEmployees;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.actionlog.ActionLogger;
import app.navigation3.NavigationIntents;
import checks.NullChecks;
import net.dorviria.component.companyDetail.ui.ColleaguesActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesAdapter;
import net.dorviria.domain.company.CompanyId;

public final class ColleaguesActivityInjector implements AndroidInjector {
    /**
     * Application-wide graph; its resourcesProvider supplies the shared resources, and its static
     * helpers supply the Android injector and the action logger.
     */
    public final AppComponent component;
    /**
     * Per-activity module that holds the activity whose company id is read, and whose tapListener
     * method supplies the listener for user rows.
     */
    public final ActivityComponent module;

    public ColleaguesActivityInjector(AppComponent component, ActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    /**
     * Builds a fresh ImageLoader2 from nine resourcesProvider values plus the preferences store
     * from createPrefsStore. Each call returns a new instance, so the card image loader and the
     * user icon binder built in inject never share one; a null resource throws before
     * construction.
     */
    public final ImageLoader2 buildColleaguesPresenter() {
        RequestQueue accountProvider = component.resourcesProvider.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.resourcesProvider.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = component.resourcesProvider.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences preferences = component.createPrefsStore();
        PersonDao personDao = component.resourcesProvider.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.resourcesProvider.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = component.resourcesProvider.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.resourcesProvider.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = component.resourcesProvider.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.resourcesProvider.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, preferences, personDao,
                environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException if the injector is handed anything other than a
        // ColleaguesActivity.
        ColleaguesActivity target = (ColleaguesActivity) instance;

        // Assigned before any dependency is built, so this field is already set even if a later
        // null check throws.
        target.androidInjector = AppComponent.androidInjector(this.component);

        ActivityComponent module = this.module;
        AppComponent component = this.component;
        NullChecks companyDetailModule = component.companyDetailModule;
        RealmProvider realmProvider = component.resourcesProvider.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // The company detail module is only null-checked here; CompanyEmployees is built directly
        // from the company id and realmProvider below.
        Objects.requireNonNull(companyDetailModule);
        // The company id is read from the module's activity, cast to ColleaguesActivity, and
        // passed through NullChecks.checkNotNullExpressionValue before use.
        CompanyId companyId = ((ColleaguesActivity) this.module.activity).getCompanyId$component_company_detail_eightRelease();
        NullChecks.checkNotNullExpressionValue(companyId, "activity.companyId");
        Objects.requireNonNull(module);
        CompanyEmployees companyEmployees = new CompanyEmployees(companyId, realmProvider);
        // The tap listener comes from the activity module, and its null check carries the
        // @Provides message rather than the component one.
        UserItemRenderer.TapListener tapListener = this.module.tapListener();
        Objects.requireNonNull(tapListener, "Cannot return null from a non-@Nullable @Provides method");
        Context context = this.component.resourcesProvider.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The first ImageLoader2 goes into CardImageLoader together with the context and
        // environmentConfig.
        ImageLoader2 imageLoader = buildColleaguesPresenter();
        EnvironmentConfig environmentConfig = this.component.resourcesProvider.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context, imageLoader, environmentConfig);
        Context titleContext = this.component.resourcesProvider.getContext();
        Objects.requireNonNull(titleContext, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(titleContext);
        ActionLogger actionLogger = AppComponent.provideActionLogger(this.component);
        // A second, separate ImageLoader2 is built for the icon binder and paired with the output
        // of bitmapStreamProvider.
        ImageLoader2 iconImageLoader = buildColleaguesPresenter();
        BitmapStream bitmapStream = this.component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(iconImageLoader, bitmapStream);
        UserItemRenderer userItemRenderer = new UserItemRenderer(tapListener,
                cardImageLoader,
                departmentTitleBinder,
                actionLogger,
                userIconBinder
        );
        // The adapter combines the employee source with the renderer; apart from the injector and
        // the intent resolver, it is the only field set from the assembled graph.
        target.adapter = new CompanyDetailColleaguesAdapter(companyEmployees, userItemRenderer);
        NavigationIntents navigationIntents = this.component.resourcesProvider.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        target.activityIntentResolver = navigationIntents;
    }
}
