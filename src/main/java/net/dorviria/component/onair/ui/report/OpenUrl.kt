package net.dorviria.component.onair.ui.report

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the URL in the app that views it (the browser for a web page).
 */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
