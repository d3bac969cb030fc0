/*
 * Send side of a channel: try to send, send with suspension, close with an optional cause, and
 * register a close callback.
 */
package app.channel

interface SendChannel<E> {
    fun trySend(element: E): Any?
    suspend fun send(element: E)
    fun close(cause: Throwable? = null): Boolean
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    fun isFull(): Boolean
}
