package app.io.buffer

import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Source
import java.io.IOException
import java.nio.channels.WritableByteChannel

/**
 * A sink that keeps a buffer internally so that callers can do small writes without a performance
 * penalty.
 */
interface BufferedSink : Sink, WritableByteChannel {
    /** Returns this sink's internal buffer.  */
    fun buffer(): Buffer

    /**
     * Writes every byte of source; returning BufferedSink allows calls to be chained.
     */
    @Throws(IOException::class) fun write(source: ByteArray): BufferedSink

    /**
     * Writes byteCount bytes of source, starting at offset.
     */
    @Throws(IOException::class) fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    /**
     * Reads source until it is exhausted, writing everything here, and returns the number of bytes
     * read.
     */
    @Throws(IOException::class) fun writeAll(source: Source): Long

    /**
     * Writes every byte of byteString to this sink.
     */
    @Throws(IOException::class) fun write(byteString: ByteString): BufferedSink

    /** Writes a byte to this sink.   */
    @Throws(IOException::class) fun writeByte(b: Int): BufferedSink

    /** Writes a two-byte short to this sink.   */
    @Throws(IOException::class) fun writeShort(s: Int): BufferedSink

    /** Writes a four-byte int to this sink.   */
    @Throws(IOException::class) fun writeInt(i: Int): BufferedSink

    /** Writes an eight-byte long to this sink.   */
    @Throws(IOException::class) fun writeLong(v: Long): BufferedSink

    /** Writes a long to this sink in decimal form (as ASCII).   */
    @Throws(IOException::class) fun writeDecimalLong(v: Long): BufferedSink

    /**
     * Writes any buffered output to the underlying sink. This method may or may not push the data all
     * the way to its destination. Call it when buffered output should be delivered at a best-effort
     * basis.
     */
    @Throws(IOException::class) override fun flush()


    /** Writes a string to this sink using UTF-8 encoding.   */
    @Throws(IOException::class) fun writeUtf8(string: String): BufferedSink

}
