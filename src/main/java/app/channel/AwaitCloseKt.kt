/*
 * Suspends a producer until its channel closes, then runs the cleanup block whether the wait ended
 * by close or by cancellation.
 */
package app.channel

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitClose(channel: ProducerScope<*>, block: () -> Unit) {
    // The Job in the context must be the producer itself, so a call from a child or any other
    // coroutine fails here.
    check(coroutineContext[Job] === channel) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            channel.invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}
