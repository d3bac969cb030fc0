/*
 * Volley callback that shows a bitmap once one is given and otherwise falls back to drawable
 * resources. A null bitmap shows placeholderResId and an error shows errorResId. A resource id of
 * 0 leaves the view unchanged.
 */
package app.image.glide;

import android.widget.ImageView;

import com.android.volley.VolleyError;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;

public final class ResourceImageCallback implements ImageLoadCallback {

    public final int errorResId;

    public final ImageView view;

    public final int placeholderResId;

    public ResourceImageCallback(int errorResId, ImageView imageView, int placeholderResId) {
        this.errorResId = errorResId;
        this.view = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
        if (imageResponse.bitmap != null) {
            this.view.setImageBitmap(imageResponse.bitmap);
            return;
        }
        int resId = this.placeholderResId;
        // ImageLoader2.loadWithPlaceholder passes the same id for placeholder and error.
        if (resId != 0) {
            this.view.setImageResource(resId);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int resId = this.errorResId;
        if (resId != 0) {
            this.view.setImageResource(resId);
        }
    }
}
