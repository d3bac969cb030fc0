package deeplink

import android.content.Intent
import android.net.Uri
import com.urbanairship.UAirship

/**
 * Opens a push deep link once Airship is ready: the link is viewed inside this app; without a link
 * the app is opened on its launcher screen.
 */
class DeepLinkAction(private val url: String?) : UAirship.OnReadyCallback {
    override fun onAirshipReady(airship: UAirship) {
        val context = UAirship.getApplicationContext() ?: return
        val intent = if (url == null) {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
