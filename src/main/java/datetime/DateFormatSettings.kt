package datetime

import android.content.Context

/**
 * How dates are written for the user's language. Japanese, Chinese and Korean write dates with
 * numbers (2024/3/5); other languages use abbreviated month names (Mar 5, 2024).
 */
object DateFormatSettings {
    private val NUMERIC_DATE_LANGUAGES = setOf("ja", "zh", "ko")

    fun isNumericDate(context: Context): Boolean {
        val locales = context.resources.configuration.locales
        return !locales.isEmpty && locales[0].language in NUMERIC_DATE_LANGUAGES
    }
}
