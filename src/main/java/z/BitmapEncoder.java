/*
 * Writes a Bitmap resource to a file by compressing it, and reports whether the write finished
 * without an IOException. The format comes from the options; when that option reads null, it is
 * chosen from the bitmap's alpha. The quality comes from an option built with 90. When a byte
 * array pool is present, the file stream is wrapped with it before compressing.
 */
package z;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapEncoder implements p.j_2 {
    public static final p.f_2<Bitmap.CompressFormat> COMPRESSION_FORMAT = new p.f_2<>("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, p.f_2.e);
    public static final p.f_2<Integer> COMPRESSION_QUALITY = p.f_2.a("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality", 90);
    @Nullable
    public final t.b_2 byteArrayPool;

    public BitmapEncoder(@NonNull t.b_2 byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean a(@NonNull Object data, @NonNull File file, @NonNull p.g_2 options) {
        Bitmap bitmap = (Bitmap) ((s.v_2) data).get();
        Bitmap.CompressFormat format = options.c(COMPRESSION_FORMAT);
        // For example, with no format option set, a bitmap with alpha is written as PNG and an
        // opaque one as JPEG.
        if (format == null) {
            // Keep transparency when the bitmap has an alpha channel
            if (bitmap.hasAlpha()) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }
        }
        bitmap.getWidth();
        bitmap.getHeight();
        int ignored = m0.e_2.b;
        long startTime = SystemClock.elapsedRealtimeNanos();
        int quality = options.c(COMPRESSION_QUALITY).intValue();
        boolean success = false;
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            if (byteArrayPool != null) {
                stream = new q.c_2(stream, byteArrayPool);
            }
            bitmap.compress(format, quality, stream);
            // Closing inside the try makes a failing close count as a failed write; the close in
            // finally covers a stream left open when an exception skips this line.
            stream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("BitmapEncoder", 3);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        if (Log.isLoggable("BitmapEncoder", 2)) {
            Objects.toString(format);
            m0.j_2.d(bitmap);
            m0.e_2.a(startTime);
            Objects.toString(options.c(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }

    @Override
    @NonNull
    public final p.c_2 b(@NonNull p.g_2 options) {
        // Reports TRANSFORMED whatever options are passed.
        return p.c_2.TRANSFORMED;
    }
}
