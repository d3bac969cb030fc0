/*
 * Glide request listener for the user's own profile photo. On success it stores the bitmap in the
 * loader's session store and sets the has-profile-image preference. On failure it clears that
 * preference. For a CircleImageView it sets the border to 1 dp on success and to 0 on failure.
 */
package app.image.glide;

import app.image.request.ImageRequestListener;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

import de.hdodenhof.circleimageview.CircleImageView;

import display.DisplayUnits;

public final class GlideImageListener implements ImageRequestListener<Bitmap> {

    public final Context context;

    public final ImageLoader2 loader;

    public final ImageView view;

    public GlideImageListener(ImageLoader2 imageLoader2, ImageView imageView, Context context2) {
        this.loader = imageLoader2;
        this.view = imageView;
        this.context = context2;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        // Keeping the bitmap in the session store lets ImageLoader2.loadProfileImage show it later
        // without a network request.
        this.loader.sessionManager.setBitmap(core.option.OptionExtensionsKt.toOption(bitmap));
        this.loader.prefs.setHasProfileImage(true);
        ImageView imageView = this.view;
        if (imageView instanceof CircleImageView) {
            ((CircleImageView) imageView).setBorderWidth(DisplayUnits.dipIntToPixels(this.context, 1));
        }
    }

    @Override
    public final void onLoadFailed(@Nullable GlideException e) {
        ImageView imageView = this.view;
        if (imageView instanceof CircleImageView) {
            ((CircleImageView) imageView).setBorderWidth(DisplayUnits.dipIntToPixels(this.context, 1));
            ((CircleImageView) this.view).setBorderWidth(0);
        }
        // The flag is cleared after the border change, whatever type of view was given.
        this.loader.prefs.setHasProfileImage(false);
    }
}
