package net.dorviria.shared

import android.net.Uri

/** This string as a link (a Uri) to route. */
fun String.parseLink(): Uri = Uri.parse(this)
