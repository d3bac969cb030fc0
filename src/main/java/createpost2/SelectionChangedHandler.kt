/*
 * Forwards each selection change's start and end offsets unchanged to the MentionInputWatcher's
 * onSelectionChanged.
 */
package createpost2

import app.mention2.MentionInputWatcher

class SelectionChangedHandler(private val receiver: MentionInputWatcher) :
    Function2<Int, Int, Unit> {
    override fun invoke(start: Int, end: Int) {
        receiver.onSelectionChanged(start, end)
    }
}
