/*
 * Encodes a BitmapDrawable resource by taking its Bitmap, wrapping it with the stored pool in a
 * new BitmapResource, and passing that wrapper to the inner Bitmap encoder. The encode strategy
 * reported by b is likewise taken from the inner encoder.
 */
package z;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public final class DrawableBitmapEncoder implements p.j_2 {
    public final t.d_2 bitmapPool;
    public final p.j_2<Bitmap> bitmapEncoder;

    public DrawableBitmapEncoder(t.d_2 bitmapPool, p.j_2<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public final boolean a(@NonNull Object data, @NonNull File file, @NonNull p.g_2 options) {
        s.v_2 resource = (s.v_2) data;
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        return this.bitmapEncoder.a(bitmapResource, file, options);
    }

    @Override
    @NonNull
    public final p.c_2 b(@NonNull p.g_2 options) {
        return this.bitmapEncoder.b(options);
    }
}
