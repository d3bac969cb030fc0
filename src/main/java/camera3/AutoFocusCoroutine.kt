package camera3

import kotlinx.coroutines.channels.Channel

/**
 * Queues an auto focus request and waits for its result.
 * Returns false if the request could not be queued.
 */
suspend fun CameraManager.autoFocusCoroutine(): Boolean {
    // Rendezvous channel, so the request handler's send suspends until this receive takes the
    // result.
    val channel = Channel<Boolean>()
    return if (autoFocusActor.trySend(channel).isSuccess) {
        channel.receive()
    } else {
        false
    }
}
