package app.io.buffer

import okio.Buffer
import okio.Sink
import okio.Timeout

class TimeoutSink(
        private val timeout: WatchdogTimeout,
        private val delegate: Sink
) : Sink {
    override fun timeout(): Timeout = timeout

    override fun close() = timeout.withTimeout {
        delegate.close()
    }

    override fun flush() = timeout.withTimeout {
        delegate.flush()
    }

    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a byteCount larger than the bytes in source.
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a Segment boundary.
            var toWrite = 0L
            var s: Segment = source.head!!
            // Adds whole segments until at least 65,536 bytes or all remaining bytes; a chunk may
            // exceed 65,536 by part of one segment.
            while (toWrite < 0x10000) {
                val segmentSize = s.limit - s.pos
                toWrite += segmentSize.toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            timeout.withTimeout {
                // Each chunk gets its own timeout, so a large write is not failed for its total
                // duration.
                delegate.write(source, toWrite)
            }

            remaining -= toWrite
        }
    }

    override fun toString() = "AsyncTimeout.sink($delegate)"
}
