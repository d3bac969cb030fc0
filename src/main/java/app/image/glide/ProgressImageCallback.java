/*
 * Volley callback that shows a bitmap in an ImageView, fades it in when it comes from the network
 * and keeps a ProgressBar in step. A null bitmap shows the progress bar until the network result
 * arrives. Errors show errorResId when it is non-zero. Every call sets CENTER_CROP.
 */
package app.image.glide;

import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;
import net.eightapp.R;

public final class ProgressImageCallback implements ImageLoadCallback {

    public final int errorResId;

    public final ProgressBar progressBar;

    public final ImageView view;

    public final int placeholderResId;

    public ProgressImageCallback(int errorResId, ImageView imageView, ProgressBar progressBar) {
        this.errorResId = errorResId;
        this.view = imageView;
        this.progressBar = progressBar;
        // Always 0 here, so a null bitmap always takes the branch that clears the image and shows
        // the progress bar.
        this.placeholderResId = 0;
    }

    @Override
    public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
        if (imageResponse.bitmap != null) {
            this.view.setImageBitmap(imageResponse.bitmap);
            ProgressBar progressBar2 = this.progressBar;
            if (progressBar2 != null) {
                // 8 is View.GONE and 0 below is View.VISIBLE.
                progressBar2.setVisibility(8);
            }
        } else {
            int resId = this.placeholderResId;
            if (resId != 0) {
                this.view.setImageResource(resId);
                ProgressBar progressBar3 = this.progressBar;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(8);
                }
            } else {
                this.view.setImageBitmap((Bitmap) null);
                ProgressBar progressBar4 = this.progressBar;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(0);
                }
            }
        }
        // Only network deliveries fade in; cached bitmaps and the first cache-miss call show
        // without the animation.
        if (!isCached) {
            ImageView imageView = this.view;
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.image_fadein));
        }
        this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int resId = this.errorResId;
        // With errorResId 0 the image and progress bar stay as they are, but the fade and scale
        // type below still run.
        if (resId != 0) {
            this.view.setImageResource(resId);
            ProgressBar progressBar2 = this.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(8);
            }
        }
        ImageView imageView = this.view;
        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.image_fadein));
        this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
