package app.io.buffer

import okio.Timeout
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * This timeout uses a background thread to take action exactly when the timeout occurs.
 */
open class WatchdogTimeout() : Timeout() {
    /** True if the task has been added to the queue and not yet removed. */
    private var inQueue = false

    /** The node after this one in the queue, or `null` if this node isn't in the queue.  */
    private var next: WatchdogTimeout? = null

    /**
     * If scheduled, this is the time that the watchdog should time out this call.
     */
    private var timeoutAt = 0L

    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        // Never queued, so inQueue stays false and exit() returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return // No timeout and no deadline? Don't bother with the queue.
        }

        // This class-wide lock guards head, the queue links and inQueue of every instance.
        synchronized(WatchdogTimeout::class.java) {
            if (inQueue) throw IllegalStateException("Unbalanced enter/exit")
            inQueue = true
            // A null head means no watchdog thread is running; head itself is a sentinel with no
            // timeout.
            if (head == null) {
                head = WatchdogTimeout()
                WatchdogThread().start()
            }
            val startNanos = System.nanoTime()
            // Example: a 5 s timeout with a deadline 3 s away gives timeoutAt = startNanos + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                timeoutAt = startNanos + minOf(timeoutNanos, deadlineNanoTime() - startNanos)
            } else if (timeoutNanos != 0L) {
                timeoutAt = startNanos + timeoutNanos
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = timeoutAt - startNanos
            var prev = head!!
            while (true) {
                val next = prev.next
                // Comparing times relative to startNanos works across nanoTime wraparound. The
                // strict < places equal timeouts after those already queued.
                if (next == null || remainingNanos < next.timeoutAt - startNanos) {
                    this.next = next
                    prev.next = this
                    break
                }
                prev = next
            }

            // Notify the watchdog thread that there's a newly scheduled timeout. If we're at the head, we
            // need to wake up the watchdog thread. (There's no need to notify if we're not at the head!)
            if (prev == head) {
                (WatchdogTimeout::class.java as Object).notify()
            }
        }
    }

    /**
     * Returns true if the timeout occurred.
     */
    fun exit(): Boolean = synchronized(WatchdogTimeout::class.java) {
        // Either enter() never queued this node or exit() already ran, so nothing timed out.
        if (!inQueue) return@synchronized false
        inQueue = false

        // Remove the node from the linked list, if present. If head is null, the
        // node was timed out.
        var prev: WatchdogTimeout? = head
        while (prev != null) {
            // Still in the list, so the watchdog never removed it and it did not time out.
            if (prev.next === this) {
                prev.next = next
                next = null
                return@synchronized false
            }
            prev = prev.next
        }

        // Didn't find the node. It must have timed out!
        return@synchronized true
    }

    /**
     * Returns an [InterruptedIOException] to signal that the underlying call has timed out.
     *
     * @param cause the IOException that terminated the call.
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /**
     * Runs [block] between [enter] and [exit]. If the timeout occurred, the result of
     * [newTimeoutException] is thrown instead.
     */
    inline fun <T> withTimeout(block: () -> T): T {
        enter()
        val result = try {
            try {
                block()
            } catch (e: IOException) {
                // An IOException from a call that timed out is replaced by the timeout exception,
                // keeping the original as its cause.
                throw if (exit()) newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            // The second exit() after the throw above returns false because inQueue is already
            // cleared.
            exit()
            throw e
        }
        // The call succeeded but took too long, so it still fails.
        if (exit()) throw newTimeoutException(null)
        return result
    }

    /** Called by the watchdog thread when the timeout has been reached without a call to [exit].  */
    open fun timedOut() {}

    class AsyncTimeoutQueue {

        /**
         * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
         * This returns [head] if there was no node at the head of the list when starting, and
         * there continues to be no node after waiting [IDLE_TIMEOUT_MILLIS]. It returns null if a
         * new node was inserted while waiting or after waiting for the head node's timeout.
         */
        @Throws(InterruptedException::class)
        fun takeTimedOut(): WatchdogTimeout? {
            // The caller must hold the class lock; wait() requires it.
            val node = head!!
            val next: WatchdogTimeout? = node.next

            // Get the next eligible node.
            if (next == null) {
                val startNanos = System.nanoTime()
                (WatchdogTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                // Returning head tells the watchdog thread to exit, but only after a full idle
                // period with the queue still empty.
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) head else null // The idle timeout elapsed.
            }
            val nowNanos = System.nanoTime()
            val waitNanos = next.timeoutAt - nowNanos
            // Example: 2,500,000 ns to wait is split into 2 ms plus 500,000 ns.
            if (waitNanos > 0) {
                // The head of the queue hasn't timed out yet. Await that.
                val waitMillis = waitNanos / 1000000L
                (WatchdogTimeout::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                // Null makes the caller loop and look again, since an earlier node may have been
                // inserted while waiting.
                return null
            }

            // The head of the queue has timed out. Remove it.
            head!!.next = next.next
            next.next = null
            return next
        }
    }

    companion object {
        /**
         * The watchdog thread processes a linked list of pending timeouts, sorted in the order to be
         * triggered. This class synchronizes on WatchdogTimeout::class. This lock guards the queue.
         *
         *
         * Head's 'next' points to the first element of the linked list. The first element can be null if
         * the list is empty.
         */
        private var head: WatchdogTimeout? = null

        private val queue = AsyncTimeoutQueue()

        /**
         * How long the watchdog thread waits with an empty queue before it exits.
         */
        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * Removes nodes from the queue and calls [timedOut]. This thread waits for nodes to
         * time out and then calls their timeout handler.
         */
        class WatchdogThread : Thread("Okio Watchdog") {
            init {
                // A daemon thread so it never keeps the JVM running.
                isDaemon = true
            }

            override fun run() {
                while (true) {
                    try {
                        var timedOut: WatchdogTimeout? = null
                        synchronized(WatchdogTimeout::class.java) {
                            timedOut = queue.takeTimedOut()

                            // Clear the head if there's no more queued nodes.
                            if (timedOut === head) {
                                // Cleared under the lock so the next enter() starts a new thread.
                                head = null
                                return
                            }
                        }

                        // Close the timed out node, if one was found.
                        timedOut?.timedOut()
                    } catch (ignored: InterruptedException) {
                    }

                }
            }
        }
    }
}
