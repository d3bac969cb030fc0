/*
 * A coroutine scope that can also send to a channel.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

interface ProducerScope<E> : CoroutineScope, SendChannel<E> {
    fun asSendChannel(): SendChannel<E>
}
