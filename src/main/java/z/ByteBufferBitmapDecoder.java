/*
 * Decodes a ByteBuffer through the downsampler. a wraps the buffer in a buffer-backed stream, then
 * passes that stream, along with the downsampler's d and c fields, the requested size, the options
 * and the shared j_2.j callbacks, to the downsampler's a method.
 */
package z;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferBitmapDecoder implements p.i_2 {
    public final j_2 downsampler;

    public ByteBufferBitmapDecoder(j_2 downsampler) {
        this.downsampler = downsampler;
    }

    @Override // p.i_2
    public final s.v_2 a(@NonNull Object obj, int i, int i2, @NonNull p.g_2 options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        AtomicReference atomicReference = m0.a_2.a;
        m0.a_2.a_3 bufferStream = new m0.a_2.a_3(byteBuffer);
        j_2 downsampler = this.downsampler;
        j_2.b_2 decodeCallbacks = j_2.j;
        return downsampler.a(new p_2.a_2(bufferStream, downsampler.d, downsampler.c), i, i2, options, decodeCallbacks);
    }

    @Override // p.i_2
    public final boolean b(@NonNull Object obj, @NonNull p.g_2 options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        Objects.requireNonNull(this.downsampler);
        // Accepts every ByteBuffer without inspecting it; the only check is that a downsampler was
        // supplied, and a null one throws NullPointerException.
        return true;
    }
}
