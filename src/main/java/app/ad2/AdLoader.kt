package app.ad2

import android.graphics.drawable.Drawable
import zb.s_2

/**
 * Turns either AdImage kind into a Drawable wrapped in s_2.
 */
interface AdLoader {
    fun load(loadable: AdImage): s_2<Drawable>
}
