/*
 * Fills a StampListFragment's fields from the application component. It sets the child injector, a
 * StampPackageByIdSource as the stamp-loading use case, the screen-state dispatcher, a stamp
 * package store factory and a new ImageLoader2. The use case combines a dispatcher, a stamp API
 * provider and the Realm provider. The loader takes nine null-checked dependencies plus an
 * unchecked preferences store. Fields are set in order, so a null dependency leaves the earlier
 * ones already assigned.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import app.deeplink.NetworkClient;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.model5.RealmProvider;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import callback2.Callback;
import dagger.android.AndroidInjector;
import net.dorviria.component.chat.ui.room.StampListFragment;
import net.dorviria.datasource.sqlite.PersonDao;
import stamp.StampPackageByIdSource;
import useroption.BitmapCache;

public final class StampListFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    @Override
    public final void inject(Object obj) {
        StampListFragment stampListFragment = (StampListFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        stampListFragment.androidInjector = AppComponent.injectorFactory(appComponent2);
        ScreenStateDispatcher screenStateDispatcher = appComponent2.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider createStampApiProvider = AppComponent.createStampApiProvider(appComponent2);
        RealmProvider realmProvider = appComponent2.dependencies.getRealmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // loadStampsUseCase receives a StampPackageByIdSource; the dispatcher it holds comes from
        // a different fetch than the useCaseDispatcher field below.
        stampListFragment.loadStampsUseCase = new StampPackageByIdSource(screenStateDispatcher, createStampApiProvider, realmProvider);
        // The dispatcher is fetched and checked again for the useCaseDispatcher field; whether
        // both fetches yield one instance depends on the dependencies object.
        ScreenStateDispatcher screenStateDispatcher2 = appComponent2.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        stampListFragment.useCaseDispatcher = screenStateDispatcher2;
        // The package store factory comes from the component's provider and is assigned without a
        // null check.
        stampListFragment.stampPackageStoreFactory = appComponent2.stampPackageStoreProvider.get();
        // The remaining steps build the loader; getAccountProvider supplies its Volley
        // RequestQueue.
        RequestQueue accountProvider = appComponent2.dependencies.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = appComponent2.dependencies.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent2.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The preferences store is created by the component rather than fetched, and is the only
        // loader argument not null-checked.
        AppPreferences prefsStore = appComponent2.createPrefsStore();
        PersonDao personDao = appComponent2.dependencies.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = appComponent2.dependencies.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = appComponent2.dependencies.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = appComponent2.dependencies.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = appComponent2.dependencies.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = appComponent2.dependencies.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // The loader is the last field set, so a null in any of its dependencies leaves every
        // other field filled and eightImageLoader unset.
        stampListFragment.eightImageLoader = new ImageLoader2(accountProvider, imageCache, context, prefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    public StampListFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
