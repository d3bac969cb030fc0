/*
 * Inflates the given layout against the parent once, at construction, and exposes the resulting
 * view.
 */
package app.ui.layoutholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.view.UiUtils

class LayoutHolder(viewGroup: ViewGroup, @LayoutRes layoutId: Int) {
    val view = UiUtils.inflateView(viewGroup, layoutId, false)
}
