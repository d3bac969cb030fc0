/*
 * Describes an icon that produces a Drawable only when given a Context. The one variant shown
 * loads it from a drawable resource id.
 */
package app.display

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

sealed interface DrawableIcon {
    fun getDrawable(context: Context): Drawable?

    data class DrawableRes(@androidx.annotation.DrawableRes val resId: Int) : DrawableIcon {
        // Loading goes through ContextCompat with this context, so the context's theme applies to
        // the drawable.
        override fun getDrawable(context: Context): Drawable? =
            ContextCompat.getDrawable(context, resId)
    }

    companion object
}
