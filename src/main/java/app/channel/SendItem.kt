/*
 * Queue node for a suspended send: it holds the element and the sender's continuation, which is
 * resumed on delivery or failed on close.
 */
package app.channel

import app.continuation.ResumeTokens
import kotlinx.coroutines.CancellableContinuation

open class SendItem<E>(
    @JvmField val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
): ReceiveElement() {
    final override fun getElement(): E = element

    final override fun resumeClosed(closed: Closed<*>) {
        // Wakes the sender with the closed channel's send exception.
        continuation.resumeWith(Result.failure(closed.sendException))
    }

    final override fun tryResumeSend(): ResumeToken? {
        // tryResume gives null when the continuation was already resumed or cancelled; this method
        // then returns null, and the sender cannot be taken.
        continuation.tryResume(Unit, null) ?: return null
        return ResumeTokens.RESUME_TOKEN
    }

    final override fun cancelSend() {
        continuation.completeResume(ResumeTokens.RESUME_TOKEN)
    }

    final override fun toString(): String = "${this::class.java.simpleName}@${hexAddress}($element)"
}
