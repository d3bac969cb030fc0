/*
 * Waits for a layout pass in which condition holds, then unregisters itself before calling
 * onReady, so onReady runs only once.
 */
package app.view

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutWaiter(
    private val condition: () -> Boolean,
    private val view: View,
    private val onReady: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!condition()) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        onReady.invoke(view)
    }
}
