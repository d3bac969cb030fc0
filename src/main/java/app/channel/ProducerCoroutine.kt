/*
 * Coroutine that is also the send side of its channel; when it ends, it closes that channel,
 * passing the cause if it was cancelled.
 */
package app.channel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : CoroutineBase(parentContext, channel, true, active = true), ProducerScope<E> {
    override fun asSendChannel(): SendChannel<E> {
        return this
    }

    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false when the channel was already closed; if no one handled the cause
        // either, it goes to the context's exception handler.
        if (!channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        // Normal completion closes the channel with no cause.
        channel.close()
    }
}
