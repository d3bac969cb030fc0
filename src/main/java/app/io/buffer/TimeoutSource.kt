/*
 * Wraps a Source so that each read and close runs inside the watchdog's withTimeout, turning an
 * elapsed timeout into that timeout's exception.
 */
package app.io.buffer

import okio.Buffer
import okio.Source
import okio.Timeout

class TimeoutSource(
        private val timeout: WatchdogTimeout,
        private val delegate: Source
) : Source {
    override fun timeout(): Timeout = timeout

    /**
     * Unlike TimeoutSink, there is no chunking: the whole read counts as one timed call.
     */
    override fun read(sink: Buffer, byteCount: Long): Long = timeout.withTimeout {
        delegate.read(sink, byteCount)
    }

    override fun close() = timeout.withTimeout {
        delegate.close()
    }

    override fun toString() = "AsyncTimeout.source($delegate)"
}
