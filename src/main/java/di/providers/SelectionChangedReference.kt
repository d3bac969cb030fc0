/*
 * Forwards both selection positions unchanged to the watcher's onSelectionChanged; it is declared
 * internal.
 */
package di.providers

import app.mention2.MentionInputWatcher

internal class SelectionChangedReference(private val inputWatcherRef: MentionInputWatcher) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        inputWatcherRef.onSelectionChanged(p1, p2)
    }
}
