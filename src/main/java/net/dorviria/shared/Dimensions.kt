package net.dorviria.shared

import android.content.Context
import display.DisplayUnits

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpToPx(dp: Int): Int = DisplayUnits.dpToPx(this, dp)
