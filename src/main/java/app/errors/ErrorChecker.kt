package app.errors

import java.io.IOException

/**
 * Decides whether a failed request is worth another attempt.
 */
object ErrorChecker {
    /**
     * Only I/O failures (no connection, timeout, connection reset) are transient; an error the
     * server answered with, or a failure in the app's own code, fails the same way again.
     */
    @JvmStatic
    fun shouldRetry(e: Throwable): Boolean = e is IOException
}
