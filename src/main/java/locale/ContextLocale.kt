package locale

import android.content.Context
import app.locale.LocaleHelper
import java.util.Locale

/**
 * True when the app's current language is English, whatever the country; used where English
 * orders fields differently (a person's department before the title).
 */
val Context.isEnglish: Boolean
    get() = LocaleHelper.currentLocale(this).language == Locale.ENGLISH.language
