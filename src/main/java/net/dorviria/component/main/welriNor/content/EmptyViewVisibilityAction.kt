/*
 * Passes true to setVisible on the view's personalise_item_empty child only for SHOW and false for
 * any other Visibility state, looking the child up on each call.
 */
package net.dorviria.component.main.welriNor.content

import android.view.View
import net.eightapp.R
import app.view.setVisible
import app.scroll2.Visibility

class EmptyViewVisibilityAction(
    private val view: View,
) : suspend (Visibility) -> Unit {
    override suspend fun invoke(state: Visibility) {
        val emptyView = view.findViewById<View>(R.id.personalise_item_empty)
        emptyView.setVisible(state == Visibility.SHOW)
    }
}
