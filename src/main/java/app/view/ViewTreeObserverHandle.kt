/*
 * Pairs a ViewGroup and its ready callback with a mutable slot for the layout listener.
 */
package app.view

import android.view.ViewGroup
import android.view.ViewTreeObserver

class ViewTreeObserverHandle(@JvmField val viewGroup: ViewGroup, val onReady: () -> Unit) {
    @JvmField var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
}
