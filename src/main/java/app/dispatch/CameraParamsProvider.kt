package app.dispatch

import android.content.Context

/**
 * Gives the scan-completion code what it needs from the app context: the facade that sends the
 * scanned friend cards.
 */
class CameraParamsProvider(context: Context) {
    val friendExchangeCardFacade = FriendExchangeCardFacade(context.applicationContext)
}
