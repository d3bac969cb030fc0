package display

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels with the display density, e.g. 16dp at density
 * 3.0 is 48px.
 */
object DisplayUnits {
    @JvmStatic
    fun dipToPixelsFloat(context: Context, dip: Int): Float = dip * context.resources.displayMetrics.density

    @JvmStatic
    fun dipToPixels(context: Context, dip: Double): Int = (dip * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dipIntToPixels(context: Context, dip: Int): Int = dipToPixelsFloat(context, dip).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dipIntToPixels(context, dp)
}

fun dipIntToPixels(context: Context, dip: Int): Int = DisplayUnits.dipIntToPixels(context, dip)
