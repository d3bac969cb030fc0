package app.deeplink

import android.net.Uri

fun requireQueryParameter(uri: Uri, name: String): String {
    val queryParameter = uri.getQueryParameter(name)
    // ensureNotNull fails with a message naming the parameter, so callers never receive null.
    checkNotNull(queryParameter) { "parameter $name is null." }
    return queryParameter
}

fun isDradeNorServiceUri(uri: Uri): Boolean =
    uri.scheme == "https"
        &&
            (if ("eight" == "eight")
                uri.host == "form-service.example"
            else
                uri.host == "stg.form-service.example")
        && uri.path == "/services"

fun getQueryParameters(uri: Uri): Map<String, String> {
    // Opaque URIs such as mailto: have no query, and Uri.getQueryParameter throws on them.
    // Returning empty avoids that.
    if (uri.isOpaque) return emptyMap()

    return uri.queryParameterNames
        .map {
            // getQueryParameter already decodes the value once, so "%2541" yields "%41".
            // For a repeated name, only the first value is kept.
            it to requireQueryParameter(uri, it)
        }
        .toMap()
}
