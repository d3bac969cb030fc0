package app.model;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the big-endian records of a font file: signed and unsigned integers of 1, 2, 4 and 8
 * bytes, fixed-length byte strings, and skips. Every read fails with EOFException at the end of the
 * stream.
 */
public class BinaryReader implements java.io.Closeable {
    private final DataInputStream in;

    public BinaryReader(InputStream stream) {
        this.in = new DataInputStream(stream);
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public int readUnsignedByte() throws IOException {
        return in.readUnsignedByte();
    }

    public short readShort() throws IOException {
        return in.readShort();
    }

    public int readUnsignedShort() throws IOException {
        return in.readUnsignedShort();
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    /** A 32-bit value read as unsigned, so 0xFFFFFFFF gives 4294967295. */
    public long readUnsignedInt() throws IOException {
        return in.readInt() & 0xFFFFFFFFL;
    }

    public long readLong() throws IOException {
        return in.readLong();
    }

    public byte[] readBytes(int length) throws IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    /** length bytes, one character each (ISO-8859-1), as the 4-letter tags and names are stored. */
    public String readString(int length) throws IOException {
        return new String(readBytes(length), StandardCharsets.ISO_8859_1);
    }

    public void skip(long count) throws IOException {
        long left = count;
        while (left > 0) {
            long skipped = in.skip(left);
            if (skipped <= 0) {
                if (in.read() < 0) throw new EOFException();
                skipped = 1;
            }
            left -= skipped;
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
