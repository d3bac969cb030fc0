/*
 * Wraps a non-null Bitmap together with a non-null pool. It exposes the bitmap, its class and a
 * size computed by m0.j_2.d, and calls prepareToDraw on initialize. recycle passes the bitmap to
 * the pool's d method.
 */
package z;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class BitmapResource implements s.v_2, s.r_2 {
    public final Bitmap bitmap;
    public final t.d_2 bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull t.d_2 bitmapPool) {
        Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    public static BitmapResource obtain(@Nullable Bitmap bitmap, @NonNull t.d_2 bitmapPool) {
        // This is the null-tolerant factory: a null bitmap yields null instead of the
        // constructor's NullPointerException, and a null pool still fails in the constructor.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override // s.v_2
    @NonNull
    public final Class<Bitmap> a() {
        return Bitmap.class;
    }

    @Override // s.r_2
    public final void initialize() {
        this.bitmap.prepareToDraw();
    }

    @Override // s.v_2
    @NonNull
    public final Object get() {
        return this.bitmap;
    }

    @Override // s.v_2
    public final int getSize() {
        return m0.j_2.d(this.bitmap);
    }

    @Override // s.v_2
    public final void recycle() {
        this.bitmapPool.d(this.bitmap);
    }
}
