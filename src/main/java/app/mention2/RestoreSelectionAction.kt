package app.mention2

import pr.HalfOpenRange
import app.core.sd.y_2

class RestoreSelectionAction(
    val playbackHost: MentionEditController,
    val playbackTarget: y_2<HalfOpenRange>
) : () -> Unit {
    override fun invoke() {
        // The cursor is hidden while the selection is set and shown again afterwards if it was visible.
        val cursorVisible: Boolean = playbackHost.editView.isCursorVisible

        playbackHost.editView.setCursorVisible(false)
        with(playbackTarget.s) {
            playbackHost.editView.setSelection(start, endExclusive)
        }
        if (cursorVisible) {
            // Re-showing is posted so it runs after the selection change has been handled.
            playbackHost.editView.post {
                playbackHost.editView.setCursorVisible(true)
            }
        }
    }
}
