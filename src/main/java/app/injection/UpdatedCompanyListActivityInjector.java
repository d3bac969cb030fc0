/*
 * Sets up an UpdatedCompanyListActivity's list. inject takes an UpdatedCompanyListStore from the
 * AppComponent and builds an ImageLoader2 from ten dependencies. It nests the loader in a
 * CompanyLogoBinder inside a CompanyItemBinder that also gets the activity and an action logger.
 * The adapter combines the store with that item binder, and a second helper call fills the
 * activity's own store field.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.activity.ActivityModule;
import callback2.Callback;
import app.company2.CompanyItemBinder;
import app.environment.EnvironmentConfig;
import app.factory.CompanyLogoBinder;
import app.image.glide.ImageLoader2;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import app.preferences.AppPreferences;
import app.updatenotice.UpdatedCompanyListStore;
import dagger.android.AndroidInjector;
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity;
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import useroption.BitmapCache;

public final class UpdatedCompanyListActivityInjector implements AndroidInjector<UpdatedCompanyListActivity> {

    public final AppComponent component;
    /**
     * Screen module whose activity field is cast to the screen type and handed to the item binder.
     */
    public final ActivityModule module;

    public UpdatedCompanyListActivityInjector(AppComponent appComponent, ActivityModule activityModule) {
        component = appComponent;
        module = activityModule;
    }

    @Override
    public final void inject(UpdatedCompanyListActivity instance) {
        instance.androidInjector = AppComponent.injectorFactory(component);
        // This store feeds the adapter; a further helper call at the end supplies the activity's
        // store field.
        UpdatedCompanyListStore store = AppComponent.updatedCompanyListStore(component);
        // A wrong activity type throws ClassCastException; a null one throws NullPointerException
        // with the @Provides message.
        UpdatedCompanyListActivity activity = (UpdatedCompanyListActivity) module.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        RequestQueue accountProvider = component.dependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.dependencies.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Preferences come from a component method and are not null-checked here.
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
        // Within this method the loader is used only for company logos through CompanyLogoBinder.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, context, preferences, personDao,
                environmentConfig, networkClient, apiHeaders, callback, bitmapCache);
        // Binders nest from the inside out: logo binder from the loader, then the item binder with
        // activity, logo binder and action logger, then the adapter with the store.
        instance.updatedCompanyListAdapter = new UpdatedCompanyListAdapter(store,
                new CompanyItemBinder(activity, new CompanyLogoBinder(imageLoader), AppComponent.actionLogger(component)));
        // The store field is set last, after the adapter has been built.
        instance.updatedCompanyListStore = AppComponent.updatedCompanyListStore(component);
    }
}
