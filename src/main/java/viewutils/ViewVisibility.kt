@file:JvmName("ViewVisibility")
package viewutils

import android.view.View

/** Shows the view (VISIBLE) when visibility is true, otherwise takes it out of the layout (GONE). */
fun View.updateVisibility(visibility: Boolean) {
    this.visibility = if (visibility) View.VISIBLE else View.GONE
}
