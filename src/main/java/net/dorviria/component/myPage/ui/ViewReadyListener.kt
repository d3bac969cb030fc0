/*
 * Runs a callback once on the first global layout where the child with the given id is found, then
 * unregisters itself.
 */
package net.dorviria.component.myPage.ui

import android.view.View
import android.view.ViewTreeObserver

class ViewReadyListener(
        private val view: View,
        private val id: Int,
        private val callback: (View) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.findViewById<View>(id)?.also {
            callback(it)
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
