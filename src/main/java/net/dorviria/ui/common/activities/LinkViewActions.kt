package net.dorviria.ui.common.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.net.ApiHeaders

/**
 * The user agent the in-app browser sends to article sites: the app's own ("Android Eight ..."),
 * the same one its API requests carry.
 */
fun Context.articleUserAgent(): String = ApiHeaders(this).buildUserAgent()

/**
 * A virtual card receive page (with its exchange token) is not shown in the in-app browser: it is
 * handed to the app that handles that link.
 */
fun handleVirtualCardReceive(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
