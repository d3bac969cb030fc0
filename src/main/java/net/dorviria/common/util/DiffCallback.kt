package net.dorviria.common.util

import androidx.recyclerview.widget.DiffUtil

/**
 * A [DiffUtil.Callback] that is handed the old and new lists before each diff (see
 * app.gesture.ObservableListDelegate).
 */
abstract class DiffCallback<T> : DiffUtil.Callback() {
    abstract fun dispatchDiff(old: List<T>, new: List<T>)
}
