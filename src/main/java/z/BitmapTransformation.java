/*
 * Serves as the base for bitmap transformations. b accepts a size only when m0.j_2.i approves it,
 * and otherwise throws IllegalArgumentException naming both values. Integer.MIN_VALUE in either
 * dimension is replaced by the bitmap's own width or height. The subclass then produces the
 * transformed bitmap, using the pool taken from the context.
 */
package z;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements p.k_2<Bitmap> {
    @Override // p.k_2
    @NonNull
    public final s.v_2<Bitmap> b(@NonNull Context context, @NonNull s.v_2<Bitmap> resource, int i, int i2) {
        if (m0.j_2.i(i, i2)) {
            t.d_2 bitmapPool = com.bumptech.glide.c_2.b(context).s;
            Bitmap bitmap = resource.get();
            // For example, i = Integer.MIN_VALUE with a 400-pixel-wide bitmap gives a width of
            // 400.
            int width = i == Integer.MIN_VALUE ? bitmap.getWidth() : i;
            int height = i2 == Integer.MIN_VALUE ? bitmap.getHeight() : i2;
            Bitmap transformBitmap = transformBitmap(bitmapPool, bitmap, width, height);
            // When the subclass returns the same bitmap, the incoming resource is reused;
            // otherwise the new bitmap is wrapped with the pool in a BitmapResource.
            return !bitmap.equals(transformBitmap) ? BitmapResource.obtain(transformBitmap, bitmapPool) : resource;
        }
        StringBuilder sb = new StringBuilder("Cannot apply transformation on width: ");
        sb.append(i);
        sb.append(" or height: ");
        sb.append(i2);
        sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
        throw new IllegalArgumentException(sb.toString());
    }

    public abstract Bitmap transformBitmap(@NonNull t.d_2 bitmapPool, @NonNull Bitmap bitmap, int i, int i2);
}
