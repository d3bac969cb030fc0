/*
 * Shows a delivered Bitmap in an ImageView, swaps the view's layout width and height for portrait
 * images when asked, then passes the bitmap to a callback.
 */
package app.view;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import app.function.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class ImageSetCallback implements Consumer {
    public final ImageView imageView;
    public final boolean rotateOnPortrait;
    public final Function1 onImageLoaded;

    public ImageSetCallback(ImageView imageView, boolean rotateOnPortrait, Function1 onImageLoaded) {
        this.imageView = imageView;
        this.rotateOnPortrait = rotateOnPortrait;
        this.onImageLoaded = onImageLoaded;
    }

    @Override
    public final void accept(Object obj) {
        ImageView imageView = this.imageView;
        boolean rotate = this.rotateOnPortrait;
        Function1 onLoaded = this.onImageLoaded;
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(imageView, "$this_loadFile");
        Intrinsics.checkNotNullParameter(onLoaded, "$onImageLoaded");
        imageView.setImageBitmap(bitmap);
        // Portrait bitmaps swap the view's width and height.
        if (rotate && bitmap.getWidth() < bitmap.getHeight()) {
            int width = imageView.getLayoutParams().width;
            int height = imageView.getLayoutParams().height;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = height;
        }
        // The callback runs after the image and any size swap are applied, so it sees the view
        // already updated.
        Intrinsics.checkNotNullExpressionValue(bitmap, "it");
        onLoaded.invoke(bitmap);
    }
}
