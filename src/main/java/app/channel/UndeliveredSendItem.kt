package app.channel

import app.events.ReactiveExtensions
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

class UndeliveredSendItem<E>(
    element: E,
    continuation: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredHandler: (E) -> Unit
) : SendItem<E>(element, continuation) {
    override fun onUndelivered() {
        // A failure inside the handler is not thrown; it goes to the continuation context's
        // exception handler.
        val exception: UndeliveredElementException? =
            ReactiveExtensions.callOnUndelivered(onUndeliveredHandler, element, null)
        if (exception != null) {
            handleCoroutineException(continuation.context, exception)
        }
    }

    override fun remove(): Boolean {
        if (!super.remove()) return false
        // The handler runs only when the waiting sender was removed before a receiver took its
        // element; false skips it.
        onUndelivered()
        return true
    }
}
