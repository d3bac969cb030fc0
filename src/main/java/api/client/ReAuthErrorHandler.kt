package api.client

import android.content.Context
import android.content.Intent
import app.deeplink.NetworkClient

/**
 * Sends a re-auth broadcast when an ApiException with status 401 occurs, then hands the error on
 * (thrown) as the one the call fails with, so a subclass's mapped error reaches the subscriber.
 */
public open class ReAuthErrorHandler(
        val context: Context,
        val broadcastUtils: NetworkClient) : ErrorHandler {

    override fun onError(e: Throwable) {
        // An HTTP 401 from the API asks the app to authenticate again
        if (e is ApiException && e.isStatus(401)) {
            // The action string must match what the receiver listens for.
            val intent: Intent = broadcastUtils.createPackageIntent("net.dorviria.RE_AUTH")
            context.sendBroadcast(intent)
        }
        throw e
    }
}
