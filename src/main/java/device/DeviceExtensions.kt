package device

import android.content.Context

/**
 * True on tablets: screens whose smallest width is at least 600dp.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
