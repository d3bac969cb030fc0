/*
 * Builds the related-people list for a RelatedPersonActivity. inject reads the company id from the
 * activity held by the ZalmeVoHolder and wraps it with the context, person DAO and card data
 * source in a RelatedPersonSource. It pairs that source with a UserItemRenderer inside the adapter
 * it assigns. The renderer needs two image pipelines, each from its own createUseCases call: one
 * wrapped in a CardImageLoader, the other in a UserIconBinder. Navigation intents go straight from
 * the component's dependencies to the activity.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ZalmeVoHolder;
import app.actionlog.ActionLogger;
import callback2.Callback;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import app.preferences.AppPreferences;
import app.relatedperson.RelatedPersonSource;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;
import dagger.android.AndroidInjector;
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonAdapter;
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.company.CompanyId;
import useroption.BitmapCache;
import useroption.BitmapStream;

public final class RelatedPersonActivityInjector implements AndroidInjector<RelatedPersonActivity> {

    public final AppComponent component;
    /**
     * Holds the activity instance that inject reads the company id from and hands to the renderer.
     */
    public final ZalmeVoHolder module;

    public RelatedPersonActivityInjector(AppComponent appComponent, ZalmeVoHolder zalmeVoHolder) {
        component = appComponent;
        module = zalmeVoHolder;
    }

    /**
     * Collects the ten ImageLoader2 inputs, checking each dependency accessor for null, and
     * returns a new loader on every call; inject calls it twice.
     */
    public final ImageLoader2 createUseCases() {
        RequestQueue accountProvider = component.dependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.dependencies.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Preferences come from a component method and are passed on without a null check.
        AppPreferences preferences = component.createPrefsStore();
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = component.dependencies.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.dependencies.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        Callback callback = component.dependencies.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.dependencies.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, preferences, personDao, environmentConfig,
                networkClient, apiHeaders, callback, bitmapCache);
    }

    @Override
    public final void inject(RelatedPersonActivity instance) {
        // The Android injector is taken from the AppComponent before any other field is filled.
        instance.androidInjector = AppComponent.injectorFactory(component);
        sd.j_2 intrinsics = component.intrinsics;
        Context context = component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        CardSqliteDataSource cardSqliteDataSource = component.dependencies.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(intrinsics);
        // module.instance is cast to RelatedPersonActivity to read the company id; an instance of
        // another type would throw ClassCastException.
        CompanyId companyId = ((RelatedPersonActivity) module.instance).getCompanyId$component_company_detail_eightRelease();
        sd.j_2.w(companyId, "activity.companyId");
        Objects.requireNonNull(module);
        // The source is created for this one company id, together with the local person DAO and
        // card data source.
        RelatedPersonSource relatedPersonSource = new RelatedPersonSource(companyId, context, personDao, cardSqliteDataSource);
        // module.instance is read again and cast for the renderer; a null here throws with the
        // @Provides message.
        RelatedPersonActivity activity = (RelatedPersonActivity) module.instance;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        Context loaderContext = component.dependencies.getContext();
        Objects.requireNonNull(loaderContext, "Cannot return null from a non-@Nullable component method");
        // First of two separate loaders; this one backs card images through CardImageLoader, with
        // its own context and environment config.
        ImageLoader2 cardImageLoaderSource = createUseCases();
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(loaderContext, cardImageLoaderSource, environmentConfig);
        Context titleContext = component.dependencies.getContext();
        Objects.requireNonNull(titleContext, "Cannot return null from a non-@Nullable component method");
        // The department title binder needs only a context.
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(titleContext);
        ActionLogger actionLogger = AppComponent.actionLogger(component);
        // The second createUseCases call gives the icon binder its own ImageLoader2 instead of
        // sharing the card loader.
        ImageLoader2 iconImageLoader = createUseCases();
        BitmapStream bitmapStream = component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(iconImageLoader, bitmapStream);
        // Renderer arguments in constructor order: the activity, the card image loader, the title
        // binder, the action logger and the icon binder.
        UserItemRenderer userItemRenderer = new UserItemRenderer(activity, cardImageLoader, departmentTitleBinder,
                actionLogger, userIconBinder);
        // The adapter joins the data source with the renderer; every list dependency built above
        // ends up here.
        instance.adapter = new CompanyDetailRelatedPersonAdapter(relatedPersonSource, userItemRenderer);
        // Navigation intents are assigned as the activity's intent resolver after the adapter is
        // set.
        NavigationIntents navigationIntents = component.dependencies.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = navigationIntents;
    }
}
