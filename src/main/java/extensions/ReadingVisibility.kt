@file:JvmName("ReadingVisibility")
package extensions

import android.content.Context
import app.locale.isJa

/** Name readings (furigana) are shown only where the app runs in Japanese. */
fun Context.shouldShowReading(): Boolean = isJa(this)
