package display

import android.content.Context

/** dip converted to pixels with this context's display density; see DisplayUnits. */
fun Context.dipIntToPixels(dip: Int): Int = DisplayUnits.dipIntToPixels(this, dip)
