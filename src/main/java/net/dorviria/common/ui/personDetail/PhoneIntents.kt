package net.dorviria.common.ui.personDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with [number] filled in; the user places the call. */
fun Activity.callPhoneNumber(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/** Whether some installed app handles this intent. */
fun Intent.isResolvable(context: Context): Boolean = resolveActivity(context.packageManager) != null
