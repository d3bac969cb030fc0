/*
 * Adapts a Bitmap decoder so that it yields a BitmapDrawable resource. a forwards the data, both
 * sizes and the options to the inner decoder, then passes the resulting Bitmap resource together
 * with the stored Resources to q_2.b. b defers entirely to the inner decoder, so both decoders
 * accept the same data.
 */
package z;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class BitmapDrawableDecoder<DataType> implements p.i_2<DataType, BitmapDrawable> {
    public final p.i_2<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull p.i_2<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final s.v_2<BitmapDrawable> a(@NonNull DataType datatype, int i, int i2, @NonNull p.g_2 options) throws IOException {
        s.v_2<Bitmap> bitmapResource = this.bitmapDecoder.a(datatype, i, i2, options);
        Resources resources = this.resources;
        return q_2.b(resources, bitmapResource);
    }

    @Override
    public final boolean b(@NonNull DataType datatype, @NonNull p.g_2 options) throws IOException {
        return this.bitmapDecoder.b(datatype, options);
    }
}
