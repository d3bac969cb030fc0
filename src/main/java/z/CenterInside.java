/*
 * Returns a bitmap that already fits within the target width and height untouched; otherwise it
 * passes the bitmap, the pool and the target size to v_2.b. As with CenterCrop, every instance is
 * equal, all share one hash constant, and all digest fixed ID bytes.
 */
package z;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterInside extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(p.e_2.a);

    @Override
    public final Bitmap transformBitmap(@NonNull t.d_2 bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        Paint paint = v_2.a;
        if (bitmap.getWidth() <= i) {
            if (bitmap.getHeight() <= i2) {
                Log.isLoggable("TransformationUtils", 2);
                return bitmap;
            }
        }
        // This is reached when either side exceeds its target, for example a 300x100 bitmap with a
        // 200x200 target.
        Log.isLoggable("TransformationUtils", 2);
        return v_2.b(bitmapPool, bitmap, i, i2);
    }

    @Override
    public final void a(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterInside;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }
}
