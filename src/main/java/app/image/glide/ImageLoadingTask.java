/*
 * Wraps a sized ImageLoader2 load as an RxJava Observable source that emits one ImageResponse and
 * completes, or fails with an Error. A cache hit emits at once; a miss waits for the network
 * delivery.
 */
package app.image.glide;

import com.android.volley.VolleyError;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;

public final class ImageLoadingTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe<ImageResponse> {

    public final ImageLoader2 loader;

    public final String url;

    public final int width;

    public final int height;

    public ImageLoadingTask(ImageLoader2 imageLoader2, String url, int width) {
        this.loader = imageLoader2;
        this.url = url;
        this.width = width;
        // Height is always 0, so only the width limits the size and enters the key; width 200
        // gives #W200#H0 followed by the url.
        this.height = 0;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<ImageResponse> emitter) {
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                // The error carries the Volley error as its cause.
                Error error = new Error(volleyError);
                emitter.onError(error);
            }

            @Override
            public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
                // The immediate cache-miss call carries no bitmap and is skipped.
                if (!isCached || imageResponse.bitmap != null) {
                    emitter.onNext(imageResponse);
                    // Completing right after the first bitmap ends the stream, so it never emits
                    // twice.
                    emitter.onComplete();
                }
            }
        };
        // startRequest throws IllegalStateException off the main thread, so subscription must
        // happen there.
        this.loader.loadSized(this.url, callback, this.width, this.height);
    }
}
