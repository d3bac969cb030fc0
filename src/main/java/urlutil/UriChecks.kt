package urlutil

import android.net.Uri
import app.deeplink.isDradeNorServiceUri

/** Whether this is the web form of a smart entry (DradeNor) service link. */
fun Uri.isSmartEntryServiceUri(): Boolean = isDradeNorServiceUri(this)

/** The query parameters, each decoded, the first value of a repeated name kept (none for opaque URIs). */
fun Uri.getQueryParameters(): Map<String, String> = app.deeplink.getQueryParameters(this)
