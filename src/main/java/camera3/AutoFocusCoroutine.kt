package camera3

import kotlinx.coroutines.channels.Channel

/**
 * Queues an auto focus request and waits for its result.
 * Returns false if the request could not be queued.
 */
suspend fun CameraManager.autoFocusCoroutine(): Boolean {
    // Room for the one result, so the request handler's send never waits, even when this caller
    // was cancelled before taking it.
    val channel = Channel<Boolean>(1)
    return if (autoFocusActor.trySend(channel).isSuccess) {
        channel.receive()
    } else {
        false
    }
}
