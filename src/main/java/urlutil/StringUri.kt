package urlutil

import android.net.Uri

/** This string parsed as a URI (app.webview2.EcWebViewClient compares the scheme, host and path of the links it is asked to load). */
val String.uri: Uri get() = Uri.parse(this)
