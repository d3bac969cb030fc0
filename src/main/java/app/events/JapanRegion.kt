package app.events

import android.content.Context
import app.locale.LocaleHelper
import java.util.Locale

/** True when the app's current locale names Japan as its country. */
fun Context.isJapanRegion(): Boolean = LocaleHelper.currentLocale(this).country == Locale.JAPAN.country
