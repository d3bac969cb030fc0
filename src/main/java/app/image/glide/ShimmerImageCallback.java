/*
 * Volley callback for avatars in an ImageView, CircleImageView borders included. A bitmap gets a 1
 * dp border, and the shimmer is stopped if one is set. A null bitmap with no shimmer shows the
 * loading drawable with no border. An error shows the no-image icon with no border.
 */
package app.image.glide;

import android.widget.ImageView;

import com.android.volley.VolleyError;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;
import net.eightapp.R;
import display.DisplayUnits;

public final class ShimmerImageCallback implements ImageLoadCallback {

    public final ImageLoader2 loader;

    public final ShimmerLayout shimmer;

    public final ImageView view;

    public ShimmerImageCallback(ImageLoader2 imageLoader2, ImageView imageView) {
        this.loader = imageLoader2;
        // No shimmer is attached through this constructor.
        this.shimmer = null;
        this.view = imageView;
    }

    @Override
    public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
        if (imageResponse.bitmap != null) {
            ShimmerLayout shimmerLayout = this.shimmer;
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmerAnimation();
            }
            ImageView imageView = this.view;
            if (imageView instanceof CircleImageView) {
                ((CircleImageView) imageView).setBorderWidth(DisplayUnits.dipIntToPixels(this.loader.context, 1));
            }
            this.view.setImageBitmap(imageResponse.bitmap);
        } else if (this.shimmer == null) {
            ImageView imageView2 = this.view;
            if (imageView2 instanceof CircleImageView) {
                ((CircleImageView) imageView2).setBorderWidth(0);
            }
            this.view.setImageResource(R.drawable.profile_image_loading);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ShimmerLayout shimmerLayout = this.shimmer;
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
        }
        ImageView imageView = this.view;
        if (imageView instanceof CircleImageView) {
            ((CircleImageView) imageView).setBorderWidth(0);
        }
        // The error path makes no check on the error type or status.
        this.view.setImageResource(R.drawable.icon_user_noimg);
    }
}
