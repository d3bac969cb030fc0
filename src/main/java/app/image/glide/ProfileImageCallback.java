/*
 * Volley callback that shows the user's own profile photo and keeps it in the session store with
 * the has-profile-image flag set. Errors other than HTTP 404 show the no-image icon. A 404 hands
 * the load to Glide with the photo url from the user's own record, and GlideImageListener then
 * does the same bookkeeping.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import de.hdodenhof.circleimageview.CircleImageView;

import app.image.glide.ImageLoader2.ImageLoadCallback;
import app.image.glide.ImageLoader2.ImageResponse;
import net.eightapp.R;
import display.DisplayUnits;

public final class ProfileImageCallback implements ImageLoadCallback {

    public final Context context;

    public final ImageLoader2 loader;

    public final int placeholderResId = R.drawable.icon_user_noimg;

    public final ImageView view;

    public ProfileImageCallback(ImageLoader2 imageLoader2, ImageView imageView, Context context2) {
        this.loader = imageLoader2;
        this.view = imageView;
        this.context = context2;
    }

    @Override
    public final void onImageResponse(ImageResponse imageResponse, boolean isCached) {
        Bitmap bitmap = imageResponse.bitmap;
        // Skips only the immediate cache-miss call; a cache hit or the network result goes
        // through.
        if (!isCached || bitmap != null) {
            this.loader.sessionManager.setBitmap(core.option.OptionExtensionsKt.toOption(bitmap));
            this.loader.prefs.setHasProfileImage(true);
            this.view.setImageBitmap(bitmap);
            ImageView imageView = this.view;
            if (imageView instanceof CircleImageView) {
                ((CircleImageView) imageView).setBorderWidth(DisplayUnits.dipIntToPixels(this.context, 1));
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        com.android.volley.NetworkResponse response = volleyError.networkResponse;
        // A missing network response counts like any non-404 status and shows the placeholder
        // without a border.
        if (response == null || response.statusCode != 404) {
            this.view.setImageResource(this.placeholderResId);
            ImageView imageView = this.view;
            if (imageView instanceof CircleImageView) {
                ((CircleImageView) imageView).setBorderWidth(0);
                return;
            }
            return;
        }
        // Without a stored photo, fall back to the photo URL of the own record via Glide.
        ImageLoader2 imageLoader2 = this.loader;
        Context context2 = this.context;
        ImageView imageView2 = this.view;
        int resId = this.placeholderResId;
        // getMyPerson(false) reads the user's own record from the local database.
        String photoUrl = imageLoader2.database.getMyPerson(false).getPhotoUrl();
        // Glide shows the placeholder while it loads and calls GlideImageListener with the result.
        com.bumptech.glide.Glide.with(context2).asBitmap().load(photoUrl).placeholder(resId).listener(new GlideImageListener(imageLoader2, imageView2, context2)).into(imageView2);
    }
}
