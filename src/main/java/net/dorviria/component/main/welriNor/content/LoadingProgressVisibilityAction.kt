/*
 * Finds the loading_progress FrameLayout inside the given view on each call and passes true to
 * setVisible only for SHOW, false for any other state.
 */
package net.dorviria.component.main.welriNor.content

import android.view.View
import android.widget.FrameLayout
import net.eightapp.R
import app.view.setVisible
import app.scroll2.Visibility

class LoadingProgressVisibilityAction(
    private val view: View,
) : suspend (Visibility) -> Unit {
    override suspend fun invoke(state: Visibility) {
        val progressView = view.findViewById<FrameLayout>(R.id.loading_progress)
        progressView.setVisible(state == Visibility.SHOW)
    }
}
