/*
 * Sets two fields on a NoticeFriendsSelectActivity besides its child injector: a card check-list
 * store from the application component's provider and a new ImageLoader2. The loader takes ten
 * arguments. Nine are fetched from the component's dependencies and each is checked with
 * Objects.requireNonNull; the tenth is a preferences store from createPrefsStore. A null
 * dependency stops injection with a NullPointerException after the injector and the check-list
 * store are already set.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import callback2.Callback;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import useroption.BitmapCache;

public final class NoticeFriendsSelectActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    @Override
    public final void inject(Object obj) {
        NoticeFriendsSelectActivity noticeFriendsSelectActivity = (NoticeFriendsSelectActivity) obj;
        AppComponent appComponent2 = this.appComponent;
        noticeFriendsSelectActivity.androidInjector = AppComponent.injectorFactory(appComponent2);
        // The check-list store comes from the component's provider, so whether activities share
        // one instance follows that provider's get.
        noticeFriendsSelectActivity.cardCheckListStore = appComponent2.cardCheckListStoreProvider.get();
        // getAccountProvider returns the Volley RequestQueue that the loader uses.
        RequestQueue accountProvider = appComponent2.dependencies.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = appComponent2.dependencies.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent2.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The preferences store is created here rather than fetched, and is the only loader
        // argument without a null check.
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
        // The argument order follows the ImageLoader2 constructor: queue, cache, context,
        // preferences, PersonDao, environment, callback, headers, network client, bitmap cache.
        noticeFriendsSelectActivity.eightImageLoader = new ImageLoader2(accountProvider, imageCache, context, prefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    public NoticeFriendsSelectActivityInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
