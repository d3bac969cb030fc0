/*
 * Volley callback that keeps a ShimmerLayout animating until a bitmap or an error arrives. A null
 * bitmap shows placeholderResId while the shimmer keeps running. An error stops the shimmer and
 * shows errorResId. A resource id of 0 leaves the image unchanged.
 */
package app.image.glide;

import android.widget.ImageView;

import com.android.volley.VolleyError;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;

public final class ShimmerPlaceholderCallback implements ImageLoadCallback {

    public final int errorResId;

    public final ShimmerLayout shimmer;

    public final ImageView view;

    public final int placeholderResId;

    public ShimmerPlaceholderCallback(ShimmerLayout shimmerLayout, int errorResId, ImageView imageView, int placeholderResId) {
        this.shimmer = shimmerLayout;
        this.errorResId = errorResId;
        this.view = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
        if (imageResponse.bitmap != null) {
            this.view.setImageBitmap(imageResponse.bitmap);
            // The shimmer is used with no null check, so the constructor must get a non-null
            // layout.
            this.shimmer.stopShimmerAnimation();
            return;
        }
        int resId = this.placeholderResId;
        if (resId != 0) {
            this.view.setImageResource(resId);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The shimmer stops even when errorResId is 0 and the image stays as it was.
        this.shimmer.stopShimmerAnimation();
        int resId = this.errorResId;
        if (resId != 0) {
            this.view.setImageResource(resId);
        }
    }
}
