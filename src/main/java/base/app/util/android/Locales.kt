package base.app.util.android

import android.content.Context
import java.util.Locale

/** The locale the app's resources are shown in now (the first of the configuration's locales). */
fun Context.getCurrentLocale(): Locale = resources.configuration.locales[0]
