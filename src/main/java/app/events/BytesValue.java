/*
 * A byte sequence backed by a byte array, where equality, hashing, substring, writing and UTF-8
 * checks read the array from index 0. equals compares sizes first and lets non-BytesValue
 * sequences decide for themselves. It then uses cached hashes for a quick rejection before
 * comparing byte by byte. ensureLoaded is an empty hook called on the other value before that
 * loop.
 */
package app.events;

import output.ByteSink;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

public class BytesValue extends LeafBytes {
    public final byte[] bytes;

    public BytesValue(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        if (size() != ((ByteSequence) obj).size()) {
            return false;
        }
        // Two sequences that are both empty are equal without reading any bytes.
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof BytesValue)) {
            // Other sequence types run their own equals with this value as the argument.
            return obj.equals(this);
        }
        byte[] data = this.bytes;
        byte[] otherData = ((BytesValue) obj).bytes;
        int hash = this.hash;
        int otherHash = ((BytesValue) obj).hash;
        // A cached hash of 0 is treated as unknown, so only two nonzero, differing hashes settle
        // the result: 17 against 42 returns false, while 0 against 42 goes on to the loop.
        if (hash != 0 && otherHash != 0 && hash != otherHash) {
            return false;
        }
        int length = size();
        if (length > ((BytesValue) obj).size()) {
            throw new IllegalArgumentException("Length too large: " + length + size());
        }
        if (length > ((BytesValue) obj).size()) {
            throw new IllegalArgumentException("Ran off end of other: " + 0 + ", " + length + ", " + ((BytesValue) obj).size());
        }
        ((BytesValue) obj).ensureLoaded();
        int otherIndex = 0;
        // otherIndex moves in step with index, so byte i of each array is compared.
        for (int index = 0; index < length; index++) {
            if (data[index] != otherData[otherIndex]) {
                return false;
            }
            otherIndex++;
        }
        return true;
    }

    public void ensureLoaded() {
    }

    @Override
    public final int partialHash(int hash, int length) {
        byte[] data = this.bytes;
        Charset charset = Encodings.CHARSET;
        // Folds the first length bytes into hash as hash*31+byte using signed bytes; hash 1 with
        // bytes {2,3} gives (1*31+2)*31+3 = 1026.
        for (int index = 0; index < length; index++) {
            hash = (hash * 31) + data[index];
        }
        return hash;
    }

    @Override
    public byte getByte(int index) {
        return this.bytes[index];
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final ByteSequence substring() {
        // The length comes from ByteSequence.checkRange over 0 and 47 against size(); a length of
        // zero returns the shared EMPTY.
        int length = ByteSequence.checkRange(0, 47, size());
        return length == 0 ? ByteSequence.EMPTY : new BoundedBytes(this.bytes, length);
    }

    @Override
    public final void writeTo(ByteSink output) throws IOException {
        byte[] data = this.bytes;
        // The sink is cast to CodedOutput, so any other ByteSink type throws ClassCastException.
        int length = size();
        ((CodedOutput) output).writeByteArray(data, length);
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final boolean isValidUtf8() {
        return Utf8Validator.isValid(this.bytes, 0, size());
    }

    @Override
    public final String toString(Charset charset) {
        return new String(this.bytes, 0, size(), charset);
    }
}
