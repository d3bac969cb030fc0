/*
 * Receive side of a channel: cancel it, receive with a suspending result, iterate, or poll without
 * suspending.
 */
package app.channel

import java.util.concurrent.CancellationException

interface ReceiveChannel<E> {
    fun cancel(cause: CancellationException?)
    suspend fun receiveCatching(): ChannelResult<E>
    fun iterator(): ChannelIterator<E>
    fun poll(): E?
}
