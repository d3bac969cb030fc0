/*
 * Builds intents for an action that resolve only within this app's own package.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import app.events.applicationId

class NetworkClient(val context: Context) {
    fun createPackageIntent(action: String?): Intent {
        val intent = Intent(action)
        intent.setPackage(context.applicationId)
        return intent
    }
}
