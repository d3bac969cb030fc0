/*
 * Dagger-style provider that builds a new ImageLoader2 on each get call. Every dependency is drawn
 * from its own javax.inject Provider at that moment. Because each loader has its own in-flight and
 * batch maps, requests are shared only among callers that hold the same instance.
 */
package app.image.glide;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import callback2.Callback;
import net.dorviria.datasource.sqlite.PersonDao;
import useroption.BitmapCache;

/**
 * The raw Provider type makes get return Object, so callers must cast the result to ImageLoader2.
 */
public final class ImageLoaderFactory implements javax.inject.Provider {

    public final javax.inject.Provider<com.android.volley.RequestQueue> requestQueueProvider;

    /**
     * Must supply a BitmapCache from this package, since ImageLoader2 casts to it when skipping
     * the cache or evicting.
     */
    public final javax.inject.Provider<ImageLoader.ImageCache> imageCacheProvider;

    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<AppPreferences> prefsProvider;

    public final javax.inject.Provider<PersonDao> databaseProvider;

    public final javax.inject.Provider<EnvironmentConfig> profileRepositoryProvider;

    public final javax.inject.Provider<Callback> authApiClientProvider;

    public final javax.inject.Provider<ApiHeaders> photoServiceProvider;

    public final javax.inject.Provider<NetworkClient> serviceProviderProvider;

    /**
     * The import makes BitmapCache here mean useroption.BitmapCache, which shadows the class of
     * that name in this package; it feeds ImageLoader2's session store.
     */
    public final javax.inject.Provider<BitmapCache> sessionManagerProvider;

    public ImageLoaderFactory(javax.inject.Provider<com.android.volley.RequestQueue> requestQueueProvider, javax.inject.Provider<ImageLoader.ImageCache> imageCacheProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<PersonDao> databaseProvider, javax.inject.Provider<EnvironmentConfig> profileRepositoryProvider, javax.inject.Provider<Callback> authApiClientProvider, javax.inject.Provider<ApiHeaders> photoServiceProvider, javax.inject.Provider<NetworkClient> serviceProviderProvider, javax.inject.Provider<BitmapCache> sessionManagerProvider) {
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
        // Arguments follow the ImageLoader2 constructor order. Reordering two providers of the
        // same type would compile but swap the dependencies.
        return new ImageLoader2(this.requestQueueProvider.get(), this.imageCacheProvider.get(), this.contextProvider.get(), this.prefsProvider.get(), this.databaseProvider.get(), this.profileRepositoryProvider.get(), this.authApiClientProvider.get(), this.photoServiceProvider.get(), this.serviceProviderProvider.get(), this.sessionManagerProvider.get());
    }

    /**
     * Static helper that does only what the constructor does.
     */
    public static ImageLoaderFactory create(javax.inject.Provider<com.android.volley.RequestQueue> requestQueueProvider, javax.inject.Provider<ImageLoader.ImageCache> imageCacheProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<PersonDao> databaseProvider, javax.inject.Provider<EnvironmentConfig> profileRepositoryProvider, javax.inject.Provider<Callback> authApiClientProvider, javax.inject.Provider<ApiHeaders> photoServiceProvider, javax.inject.Provider<NetworkClient> serviceProviderProvider, javax.inject.Provider<BitmapCache> sessionManagerProvider) {
        return new ImageLoaderFactory(requestQueueProvider, imageCacheProvider, contextProvider, prefsProvider, databaseProvider, profileRepositoryProvider, authApiClientProvider, photoServiceProvider, serviceProviderProvider, sessionManagerProvider);
    }
}
