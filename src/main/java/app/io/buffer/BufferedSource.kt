package app.io.buffer

import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Sink
import okio.Source
import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel

/**
 * A source that keeps a buffer internally so that callers can do small reads without a performance
 * penalty. It also allows clients to read ahead, buffering as much as necessary before consuming
 * input.
 */
interface BufferedSource : Source, ReadableByteChannel {
    /** Returns this source's internal buffer.  */
    fun buffer(): Buffer

    /**
     * Returns true if there are no bytes in this source. This will block until there are bytes to
     * read or the source is definitely exhausted.
     */
    @Throws(IOException::class)
    fun exhausted(): Boolean

    /**
     * Returns when the buffer contains at least `byteCount` bytes, expanding it as necessary.
     * Returns immediately if the buffer contains enough bytes, regardless of whether it is exhausted.
     * Throws [EOFException] if the source is exhausted before the required bytes can be read.
     */
    @Throws(IOException::class)
    fun require(byteCount: Long)

    /**
     * Returns true when the buffer contains at least `byteCount` bytes, expanding it as
     * necessary. Returns false if the source is exhausted before the required bytes can be read.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    /** Removes a byte from this source and returns it.   */
    @Throws(IOException::class)
    fun readByte(): Byte

    /** Removes two bytes from this source and returns a big-endian short.   */

    @Throws(IOException::class)
    fun readShort(): Short

    /** Removes four bytes from this source and returns a big-endian int.   */
    @Throws(IOException::class)
    fun readInt(): Int

    /** Removes eight bytes from this source and returns a big-endian long.   */
    @Throws(IOException::class)
    fun readLong(): Long

    /**
     * Removes all bytes from this and returns them as a byte array.
     */
    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    /**
     * Removes `byteCount` bytes from this and returns them as a byte array.
     */
    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray

    /**
     * Removes all bytes from this source, decodes them as UTF-8, and returns the string. Returns the
     * empty string if this source is empty.
     */
    @Throws(IOException::class)
    fun readUtf8(): String

    /** Removes `byteCount` bytes from this source, decodes them as UTF-8, and returns the string. */
    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String

    /** Removes `byteCount` bytes from this and returns them as a byte string. */
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString

    /** Removes all bytes from this source and writes them to `sink`; returns the number of bytes. */
    @Throws(IOException::class)
    fun readAll(sink: Sink): Long

    /** Returns an input stream that reads from this source.   */
    fun inputStream(): InputStream

    /** Reads and discards `byteCount` bytes from this source.   */
    @Throws(IOException::class)
    fun skip(byteCount: Long)

    /**
     * Finds the first string in `options` that is a prefix of this buffer, consumes it from
     * this buffer, and returns its index. If no byte string in `options` is a prefix of this
     * buffer this returns -1 and no bytes are consumed.
     */
    @Throws(IOException::class)
    fun select(options: Options): Int
}
