package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Calls onImpressed on each layout pass in which view's bottom is within container's bottom (see
 * ImpressionListener).
 */
fun setupImpressionTracking(view: View, container: ViewGroup, onImpressed: () -> Unit) {
    val handle = ViewTreeObserverHandle(container, onImpressed)
    handle.listener = ImpressionListener(view, handle, onImpressed)
    view.viewTreeObserver.addOnGlobalLayoutListener(handle.listener)
}
