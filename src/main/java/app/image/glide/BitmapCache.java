/*
 * Caches decoded bitmaps for Volley's image-cache interface in an LRU map keyed by string. The
 * budget and every entry's size are both counted in kilobytes, so least recently used bitmaps are
 * dropped once the total passes an eighth of the heap limit. The inner cache is public so callers
 * can remove single keys.
 */
package app.image.glide;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapCache implements ImageLoader.ImageCache {

    public final BitmapLruCache lruCache;

    public BitmapCache() {
        // An eighth of the available memory, measured in kilobytes.
        int min = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // For example, a 256 MiB heap limit gives 262144 KB, and 262144 / 8 = 32768 KB of bitmaps.
        this.lruCache = new BitmapLruCache(min / 8);
    }

    @Override
    public final Bitmap getBitmap(String key) {
        return this.lruCache.get(key);
    }

    @Override
    public final void putBitmap(String key, Bitmap bitmap) {
        this.lruCache.put(key, bitmap);
    }

    public static final class BitmapLruCache extends LruCache<String, Bitmap> {

        public BitmapLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public final int sizeOf(String key, Bitmap value) {
            // Sizes are in KB to match the budget, e.g. 4000 row bytes × 1000 rows = 4000000
            // bytes, which gives 3906; a bitmap under 1024 bytes counts as 0.
            return ((value.getRowBytes() * value.getHeight()) / 1024) + 0;
        }

        @Override
        public final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            // Nothing to release when an entry leaves the cache.
        }
    }
}
