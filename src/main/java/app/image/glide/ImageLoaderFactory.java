package app.image.glide;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import callback2.Callback;
import net.dorviria.datasource.sqlite.PersonDao;
import useroption.ProfileImageStore;

/**
 * Provider that builds a fresh ImageLoader2 on each get call from the ten injected providers;
 * scoping, if any, is applied by whoever consumes it.
 */
public final class ImageLoaderFactory implements gd.a_2 {

    public final gd.a_2<l.k_2> requestQueueProvider;

    public final gd.a_2<ImageLoader.ImageCache> imageCacheProvider;

    public final gd.a_2<Context> contextProvider;

    public final gd.a_2<AppPreferences> prefsProvider;

    public final gd.a_2<PersonDao> databaseProvider;

    public final gd.a_2<EnvironmentConfig> profileRepositoryProvider;

    public final gd.a_2<Callback> authApiClientProvider;

    public final gd.a_2<ApiHeaders> photoServiceProvider;

    public final gd.a_2<NetworkClient> serviceProviderProvider;

    public final gd.a_2<ProfileImageStore> sessionManagerProvider;

    public ImageLoaderFactory(gd.a_2<l.k_2> requestQueueProvider, gd.a_2<ImageLoader.ImageCache> imageCacheProvider, gd.a_2<Context> contextProvider, gd.a_2<AppPreferences> prefsProvider, gd.a_2<PersonDao> databaseProvider, gd.a_2<EnvironmentConfig> profileRepositoryProvider, gd.a_2<Callback> authApiClientProvider, gd.a_2<ApiHeaders> photoServiceProvider, gd.a_2<NetworkClient> serviceProviderProvider, gd.a_2<ProfileImageStore> sessionManagerProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.imageCacheProvider = imageCacheProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.databaseProvider = databaseProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.authApiClientProvider = authApiClientProvider;
        this.photoServiceProvider = photoServiceProvider;
        this.serviceProviderProvider = serviceProviderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Each dependency is fetched from its provider at call time, in the constructor's
        // parameter order, so swapping two providers of equal type would compile silently.
        return new ImageLoader2((l.k_2) this.requestQueueProvider.get(), (ImageLoader.ImageCache) this.imageCacheProvider.get(), (Context) this.contextProvider.get(), (AppPreferences) this.prefsProvider.get(), (PersonDao) this.databaseProvider.get(), (EnvironmentConfig) this.profileRepositoryProvider.get(), (Callback) this.authApiClientProvider.get(), (ApiHeaders) this.photoServiceProvider.get(), (NetworkClient) this.serviceProviderProvider.get(), (ProfileImageStore) this.sessionManagerProvider.get());
    }

    /**
     * Static creation helper taking the same providers in the same order as the constructor.
     */
    public static ImageLoaderFactory create(gd.a_2<l.k_2> requestQueueProvider, gd.a_2<ImageLoader.ImageCache> imageCacheProvider, gd.a_2<Context> contextProvider, gd.a_2<AppPreferences> prefsProvider, gd.a_2<PersonDao> databaseProvider, gd.a_2<EnvironmentConfig> profileRepositoryProvider, gd.a_2<Callback> authApiClientProvider, gd.a_2<ApiHeaders> photoServiceProvider, gd.a_2<NetworkClient> serviceProviderProvider, gd.a_2<ProfileImageStore> sessionManagerProvider) {
        return new ImageLoaderFactory(requestQueueProvider, imageCacheProvider, contextProvider, prefsProvider, databaseProvider, profileRepositoryProvider, authApiClientProvider, photoServiceProvider, serviceProviderProvider, sessionManagerProvider);
    }
}
