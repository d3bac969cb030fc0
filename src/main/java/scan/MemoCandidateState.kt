/*
 * Display state of a memo candidate: idle, hidden, or content that carries the candidate id, its
 * text and a Uri path.
 */
package scan

import android.net.Uri
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId

sealed class MemoCandidateState {
    object IdleState : MemoCandidateState()
    data class Content(
        val imageDraftid: ZalmeVoCandidateId,
        val text: String,
        val path: Uri,
    ) : MemoCandidateState()
    object HiddenState : MemoCandidateState()
}
