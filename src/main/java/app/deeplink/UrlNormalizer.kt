package app.deeplink

import android.net.Uri

/**
 * A web address as typed on a company page may lack its scheme ("www.example.co.jp"); such an
 * address gets "http://" in front so a browser or web view can open it. Surrounding blanks are
 * dropped; an address that already names a scheme is returned as it is.
 */
fun String.normalizeUrl(): Uri {
    val url = trim()
    return Uri.parse(if (url.contains("://")) url else "http://$url")
}
