/*
 * Takes the app's display locale from the resources configuration, falling back to the JVM default
 * when the list has no first entry. The right-to-left check and the Japanese check are both based
 * on that locale.
 */
package app.locale

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleHelper {
    /** The locale the app's resources are shown in: the first of the configuration's locales. */
    @JvmStatic
    fun currentLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    /**
     * Right-to-left is judged from the configuration's first locale, not from the default locale.
     */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        TextUtils.getLayoutDirectionFromLocale(currentLocale(context)) == View.LAYOUT_DIRECTION_RTL
}

fun getLocale(context: Context): Locale = LocaleHelper.currentLocale(context)

/**
 * Only the language codes are compared, so Japanese with any region counts.
 */
fun isJa(context: Context): Boolean = getLocale(context).language == Locale.JAPANESE.language
