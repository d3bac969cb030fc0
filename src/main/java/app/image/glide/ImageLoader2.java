/*
 * Loads bitmaps through a Volley request queue into an in-memory cache, merges concurrent requests
 * for one cache key and delivers the results in batches on the main thread. startRequest checks
 * the cache. On a miss it reports an empty response at once, then either joins the caller to the
 * in-flight request for that key or starts a new BitmapRequest. The completion handlers move a
 * request from inFlight to batchedResponses, and scheduleDispatch posts one delayed runnable that
 * hands the result or error to every waiting callback. ImageResponse.clear detaches a caller
 * again. The profile-image helpers also keep a copy in sessionManager and a flag in prefs.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.LinkedList;

import net.eightapp.R;
import net.dorviria.datasource.sqlite.PersonDao;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.preferences.SharedKey;
import callback2.Callback;


public final class ImageLoader2 {

    /**
     * Finished requests waiting for the next dispatch, keyed by cache key; the dispatch runnable
     * empties it.
     */
    public final HashMap<String, ImageRequest> batchedResponses = new HashMap<>();

    /**
     * Window in milliseconds from the first finished request until delivery; every request that
     * finishes inside it goes out in the same pass.
     */
    public int batchDelayMs = 100;

    public final Context context;

    public final PersonDao database;

    /**
     * Requests started but not yet finished, keyed by cache key; a later caller for the same key
     * is added here instead of starting another network request.
     */
    public final HashMap<String, ImageRequest> inFlight = new HashMap<>();

    /**
     * startRequest with skipCache and evict cast this to BitmapCache, so it must be that type for
     * those paths or a ClassCastException is thrown.
     */
    public final ImageLoader.ImageCache imageCache;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ApiHeaders photoService;

    public final AppPreferences prefs;

    public final EnvironmentConfig profileRepository;

    public final Callback authApiClient;

    public final com.android.volley.RequestQueue requestQueue;

    public final NetworkClient serviceProvider;

    public final useroption.BitmapCache sessionManager;

    /**
     * Non-null while a dispatch is posted, so further completions only add to batchedResponses.
     */
    public Runnable pendingDispatch;

    // Finished requests are collected and delivered together after a short delay.
    public final void scheduleDispatch(String key, ImageRequest imageRequest) {
        // A second completion under the same key in one window replaces the earlier entry.
        this.batchedResponses.put(key, imageRequest);
        // Only the first completion in a window posts a runnable.
        if (this.pendingDispatch == null) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    for (ImageRequest imageRequest : ImageLoader2.this.batchedResponses.values()) {
                        for (ImageResponse imageResponse : imageRequest.callbacks) {
                            ImageLoadCallback callback = imageResponse.callback;
                            if (callback != null) {
                                VolleyError error = imageRequest.error;
                                if (error == null) {
                                    // The bitmap is copied into each response so the callback
                                    // reads it from imageResponse.bitmap; isCached false marks
                                    // this as the network delivery.
                                    imageResponse.bitmap = imageRequest.result;
                                    callback.onImageResponse(imageResponse, false);
                                } else {
                                    callback.onErrorResponse(error);
                                }
                            }
                        }
                    }
                    // Clearing the map and then the marker lets the next completion start a fresh
                    // batch.
                    ImageLoader2.this.batchedResponses.clear();
                    ImageLoader2.this.pendingDispatch = null;
                }
            };
            this.pendingDispatch = runnable;
            this.mainHandler.postDelayed(runnable, (long) this.batchDelayMs);
        }
    }

    /**
     * Returns a handle whose clear() detaches the caller. The callback always gets one call right
     * away with isCached true, and on a miss a second call or an error later.
     */
    public final ImageResponse startRequest(String url, ImageLoadCallback imageLoadCallback, int maxWidth, int maxHeight, boolean skipCache) {
        // Checked because the maps and the handler are used without locking; other threads get the
        // IllegalStateException at the end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            String key = cacheKey(url, maxWidth, maxHeight);
            if (skipCache) {
                // This is the same key as above. Removing it makes the lookup below miss, so a
                // fresh network request is made.
                String staleKey = cacheKey(url, maxWidth, maxHeight);
                ((BitmapCache) this.imageCache).lruCache.remove(staleKey);
            }
            Bitmap bitmap = this.imageCache.getBitmap(key);
            // A recycled bitmap cannot be drawn, so it is handled like a miss.
            if (bitmap == null || bitmap.isRecycled()) {
                ImageResponse imageResponse = new ImageResponse((Bitmap) null, key, imageLoadCallback);
                // This first call carries a null bitmap so the callback can show a placeholder
                // before the network result.
                imageLoadCallback.onImageResponse(imageResponse, true);
                ImageRequest imageRequest = this.inFlight.get(key);
                // Another caller already started this key: join its callback list and start no
                // second request.
                if (imageRequest != null) {
                    imageRequest.callbacks.add(imageResponse);
                    return imageResponse;
                }
                // The response is decoded as RGB_565 within maxWidth × maxHeight, and both
                // listeners report back under the memory-cache key, not the Volley cache key.
                com.android.volley.Request<Bitmap> networkRequest = new BitmapRequest(this.context, this.profileRepository, this.authApiClient, this.photoService, this.serviceProvider, url, new com.android.volley.Response.Listener() {
                    @Override
                    public final void onResponse(Object obj) {
                        onRequestResponse(ImageLoader2.this, key, (Bitmap) obj);
                    }
                }, maxWidth, maxHeight, Bitmap.Config.RGB_565, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError volleyError) {
                        onRequestError(ImageLoader2.this, key, volleyError);
                    }
                });
                // Also drops Volley's own cached response, so a refresh cannot be served from its
                // disk cache.
                if (skipCache) {
                    com.android.volley.Cache cache = this.requestQueue.getCache();
                    String cacheKey = networkRequest.getCacheKey();
                    cache.remove(cacheKey);
                }
                networkRequest.setShouldCache(true);
                this.requestQueue.add(networkRequest);
                // Registering under the key is what lets later callers join and lets the handlers
                // find the request.
                this.inFlight.put(key, new ImageRequest(networkRequest, imageResponse));
                return imageResponse;
            }
            // A hit response has no key and no callback, so its clear() does nothing.
            ImageResponse imageResponse2 = new ImageResponse(bitmap, (String) null, (ImageLoadCallback) null);
            imageLoadCallback.onImageResponse(imageResponse2, true);
            return imageResponse2;
        }
        throw new IllegalStateException("ImageLoader must be invoked from the main thread.".toString());
    }

    private static void onRequestError(ImageLoader2 imageLoader2, String key, VolleyError volleyError) {
        // If every caller cleared its response, the entry is gone and the error is dropped.
        ImageRequest remove = imageLoader2.inFlight.remove(key);
        if (remove != null) {
            remove.error = volleyError;
            imageLoader2.scheduleDispatch(key, remove);
        }
    }

    private static void onRequestResponse(ImageLoader2 imageLoader2, String key, Bitmap bitmap) {
        // The bitmap is cached before the lookup, so it is kept even when no caller is still
        // waiting.
        imageLoader2.imageCache.putBitmap(key, bitmap);
        ImageRequest remove = imageLoader2.inFlight.remove(key);
        if (remove != null) {
            remove.result = bitmap;
            imageLoader2.scheduleDispatch(key, remove);
        }
    }

    public ImageLoader2(com.android.volley.RequestQueue requestQueue, ImageLoader.ImageCache imageCache2, Context context2, AppPreferences appPreferences, PersonDao personDao, EnvironmentConfig environmentConfig, Callback callback, ApiHeaders apiHeaders, NetworkClient networkClient, useroption.BitmapCache profileImageStore) {
        this.requestQueue = requestQueue;
        this.imageCache = imageCache2;
        this.context = context2;
        this.prefs = appPreferences;
        this.database = personDao;
        this.profileRepository = environmentConfig;
        this.authApiClient = callback;
        this.photoService = apiHeaders;
        this.serviceProvider = networkClient;
        this.sessionManager = profileImageStore;
    }

    // The requested size is part of the key, so each size is cached separately.
    public static String cacheKey(String url, int maxWidth, int maxHeight) {
        // E.g. url img/a.png at 100 × 50 gives #W100#H50img/a.png; the same url at 0 × 0 is a
        // different entry.
        return "#W" + maxWidth + "#H" + maxHeight + url;
    }

    public final ImageResponse loadInto(String url, ImageLoadCallback imageLoadCallback) {
        // Uses size 0 × 0, so it shares cache entries with loadCached and evict.
        return loadSized(url, imageLoadCallback, 0, 0);
    }

    public final ImageResponse loadSized(String url, ImageLoadCallback imageLoadCallback, int maxWidth, int maxHeight) {
        return startRequest(url, imageLoadCallback, maxWidth, maxHeight, false);
    }

    public final ImageResponse loadCached(String url, ImageLoadCallback imageLoadCallback, boolean skipCache) {
        return startRequest(url, imageLoadCallback, 0, 0, skipCache);
    }

    public final ImageResponse loadProfileImage(Context context2, ImageView imageView) {
        // A session copy is shown directly and no request is made, so null is returned.
        Bitmap bitmap = this.sessionManager.getBitmap().getOrNull();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return null;
        }
        // skipCache is true, so whenever no session copy exists the photo is fetched fresh from
        // the network.
        return loadCached("eight_api:///eight_users/me/photo.json?photo_size=3", new ProfileImageCallback(this, imageView, context2), true);
    }

    public final ImageResponse loadImageOrDefault(@Nullable String url, ImageView imageView) {
        // A null or empty url shows the default user icon with no border and returns null.
        if (url == null || url.isEmpty()) {
            if (imageView instanceof CircleImageView) {
                ((CircleImageView) imageView).setBorderWidth(0);
            }
            imageView.setImageResource(R.drawable.icon_user_noimg);
            return null;
        }
        return loadCached(url, new ShimmerImageCallback(this, imageView), false);
    }

    public final ImageResponse loadWithPlaceholder(ImageView imageView, @Nullable String url, @DrawableRes int resId, boolean skipCache) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
            return null;
        }
        // resId serves as both the placeholder and the error image.
        return loadCached(String.valueOf(url), new ResourceImageCallback(resId, imageView, resId), skipCache);
    }

    public final void evict(String url) {
        // Only the 0 × 0 entry is removed; entries cached at other sizes stay.
        String cacheKey = cacheKey(url, 0, 0);
        ((BitmapCache) this.imageCache).lruCache.remove(cacheKey);
        // Marks Volley's cached entry under the url as fully expired, so it is fetched again.
        this.requestQueue.getCache().invalidate(url, true);
    }

    public final void resetProfileImage() {
        // Clearing the session copy first makes the next loadProfileImage go to the network.
        this.sessionManager.clear();
        evict("eight_api:///eight_users/me/photo.json?photo_size=3");
        this.prefs.removeSetting(SharedKey.SHARED_KEY_HAS_PROFILE_IMAGE);
    }

    /**
     * One network request for one cache key and every caller waiting on it; result or error is set
     * just before the request is queued for dispatch.
     */
    public final class ImageRequest {
        public Bitmap result;
        public VolleyError error;
        public final LinkedList<ImageResponse> callbacks = new LinkedList<>();
        public final com.android.volley.Request<?> request;

        public ImageRequest(com.android.volley.Request<?> request, ImageResponse imageResponse) {
            this.request = request;
            this.callbacks.add(imageResponse);
        }

        // Cancels the network request once no callback is waiting for it.
        public final boolean removeCallback(ImageResponse imageResponse) {
            this.callbacks.remove(imageResponse);
            if (this.callbacks.size() != 0) {
                return false;
            }
            // Returning true tells the caller to drop the map entry as well.
            this.request.cancel();
            return true;
        }
    }

    /**
     * Handle given to each caller; bitmap is filled in at dispatch and cacheKey locates the
     * request to detach from.
     */
    public final class ImageResponse implements ImageClearer {
        public Bitmap bitmap;
        public final String cacheKey;
        public final ImageLoadCallback callback;

        public ImageResponse(Bitmap bitmap2, String cacheKey, ImageLoadCallback imageLoadCallback) {
            this.bitmap = bitmap2;
            this.cacheKey = cacheKey;
            this.callback = imageLoadCallback;
        }

        @Override
        public final void clear() {
            // A null callback marks a cache hit, which is never registered anywhere.
            ImageLoadCallback callback = this.callback;
            if (callback != null) {
                // A request still running is checked first; if none is found, the caller may be in
                // a finished batch waiting to be dispatched.
                ImageRequest imageRequest = ImageLoader2.this.inFlight.get(this.cacheKey);
                if (imageRequest != null) {
                    if (imageRequest.removeCallback(this)) {
                        ImageLoader2.this.inFlight.remove(this.cacheKey);
                    }
                } else {
                    ImageRequest imageRequest2 = ImageLoader2.this.batchedResponses.get(this.cacheKey);
                    if (imageRequest2 != null) {
                        imageRequest2.removeCallback(this);
                        // Removing the emptied entry means the dispatch skips it entirely.
                        if (imageRequest2.callbacks.size() == 0) {
                            ImageLoader2.this.batchedResponses.remove(this.cacheKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Callers get onImageResponse with isCached true right away (null bitmap on a miss), then
     * isCached false with the bitmap, or onErrorResponse.
     */
    public interface ImageLoadCallback extends com.android.volley.Response.ErrorListener {
        void onImageResponse(ImageResponse imageResponse, boolean isCached);
    }
}
