package locale

import android.content.Context

/**
 * True when names are written family name first in the context's language (Japanese, Chinese,
 * Korean); otherwise the given name comes first.
 */
fun Context.isLastNameFirst(): Boolean {
    val locales = resources.configuration.locales
    val language = if (locales.isEmpty) "" else locales[0].language
    return language == "ja" || language == "zh" || language == "ko"
}
