/*
 * Adapts a MentionInputWatcher to an (Int, Int) function and forwards both selection positions
 * unchanged.
 */
package di.providers

import app.mention2.MentionInputWatcher

class MentionSelectionChangedReference(private val mentionInputWatcher: MentionInputWatcher) : (Int, Int) -> Unit {

    override fun invoke(p1: Int, p2: Int) {
        mentionInputWatcher.onSelectionChanged(p1, p2)
    }
}
