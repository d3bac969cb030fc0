/*
 * Volley callback that shows a bitmap and sizes the ImageView to the parent's width, with a height
 * that keeps the bitmap's aspect ratio. A null bitmap is replaced by the no-image drawable so
 * there are still dimensions to scale. If the parent is not laid out yet, the sizing waits for its
 * next global layout pass. The optional height cap is off, since the ratio is fixed at -1.
 */
package app.image.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;
import net.eightapp.R;

public final class ScaledImageCallback implements ImageLoadCallback {

    public final int errorResId;

    public final float maxHeightRatio;

    public final View parentView;

    public final ImageView view;

    public final int placeholderResId;

    public ScaledImageCallback(ImageView imageView, View parentView) {
        this.errorResId = R.drawable.no_image_ogp;
        this.view = imageView;
        this.placeholderResId = R.drawable.no_image_ogp;
        this.parentView = parentView;
        // A non-positive ratio leaves the height unlimited.
        this.maxHeightRatio = -1.0f;
    }

    @Override
    public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
        Bitmap bitmap = imageResponse.bitmap;
        if (bitmap == null) {
            // Decoding the placeholder gives real dimensions for the aspect-ratio step below.
            bitmap = BitmapFactory.decodeResource(this.view.getResources(), this.placeholderResId);
        }
        this.view.setImageBitmap(bitmap);
        // A width of 0 means the parent has not been laid out yet.
        if (this.parentView.getWidth() > 0) {
            // Despite its name this is the target height, e.g. a 400 × 300 bitmap in a 1080-wide
            // parent gives 300 × 1080 / 400 = 810.
            int width = (bitmap.getHeight() * this.parentView.getWidth()) / bitmap.getWidth();
            // Never true here, since maxHeightRatio is final and set to -1; with 0.5 a 1080-wide
            // parent would cap the height at 540.
            if (this.maxHeightRatio > 0.0f) {
                width = Math.min(width, (int) (((float) this.parentView.getWidth()) * this.maxHeightRatio));
            }
            this.view.getLayoutParams().height = width;
            this.view.getLayoutParams().width = this.parentView.getWidth();
            this.view.requestLayout();
            return;
        }
        // The parent is not laid out yet, so size the image once it is.
        final Bitmap layoutBitmap = bitmap;
        this.parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removed first so the sizing runs only once.
                ScaledImageCallback.this.parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The height uses the measured width, while the view's width below uses getWidth.
                int measuredWidth = ScaledImageCallback.this.parentView.getMeasuredWidth();
                int height = (layoutBitmap.getHeight() * measuredWidth) / layoutBitmap.getWidth();
                if (ScaledImageCallback.this.maxHeightRatio > 0.0f) {
                    height = Math.min(height, (int) (((float) ScaledImageCallback.this.parentView.getWidth()) * ScaledImageCallback.this.maxHeightRatio));
                }
                ScaledImageCallback.this.view.getLayoutParams().height = height;
                ScaledImageCallback.this.view.getLayoutParams().width = ScaledImageCallback.this.parentView.getWidth();
                ScaledImageCallback.this.view.requestLayout();
            }
        });
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int resId = this.errorResId;
        if (resId != 0) {
            this.view.setImageResource(resId);
        }
    }
}
