/*
 * Scales a bitmap so that it covers the target size, trims the overflow equally from both sides,
 * and draws the result into a bitmap taken from the pool. A bitmap already at exactly the target
 * size is returned as it is. Equality depends only on class: every instance is equal, all share
 * one hash constant, and all feed the same ID bytes to a digest.
 */
package z;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterCrop extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(p.e_2.a);

    @Override
    public final Bitmap transformBitmap(@NonNull t.d_2 bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        Paint paint = v_2.a;
        if (bitmap.getWidth() != i || bitmap.getHeight() != i2) {
            Matrix matrix = new Matrix();
            int scaledWidth = bitmap.getWidth() * i2;
            int scaledHeight = bitmap.getHeight() * i;
            float dx = 0.0f;
            float scale;
            float dy;
            // Scale to cover the target and center the overflow
            if (scaledWidth > scaledHeight) {
                scale = (float) i2 / bitmap.getHeight();
                dx = (i - bitmap.getWidth() * scale) * 0.5f;
                dy = 0.0f;
            } else {
                scale = (float) i / bitmap.getWidth();
                dy = (i2 - bitmap.getHeight() * scale) * 0.5f;
            }
            matrix.setScale(scale, scale);
            matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            Bitmap result = bitmapPool.e(i, i2, v_2.c(bitmap));
            // The new bitmap takes the source's alpha flag, so transparency handling matches the
            // input.
            result.setHasAlpha(bitmap.hasAlpha());
            v_2.a(bitmap, result, matrix);
            bitmap = result;
        }
        return bitmap;
    }

    @Override
    public final void a(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCrop;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
