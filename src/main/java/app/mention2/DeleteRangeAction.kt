/*
 * When invoked, deletes the range's characters from the edit view, and skips a null text.
 */
package app.mention2

import pr.HalfOpenRange

class DeleteRangeAction(
    val playbackHost: MentionEditController,
    val playbackTarget: HalfOpenRange
) : () -> Unit {
    override fun invoke() {
        playbackHost.editView.text
            ?.replace(playbackTarget.start, playbackTarget.endExclusive, "")
    }
}
