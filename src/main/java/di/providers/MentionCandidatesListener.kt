/*
 * Takes each new list of mention candidates. It hides the candidate list when the new list is
 * empty and shows it otherwise, then passes the list to the editor's adapter.
 */
package di.providers

import android.view.View
import pr.MentionCandidate
import androidx.recyclerview.widget.RecyclerView

class MentionCandidatesListener(private val recyclerView: RecyclerView, private val mentionEditor: MentionEditor) : (List<MentionCandidate>) -> Unit {
    override fun invoke(candidates: List<MentionCandidate>) {
        recyclerView.visibility = if (candidates.isEmpty()) View.GONE else View.VISIBLE
        // The first call creates the adapter through MentionEditor's lazy provider; later calls
        // reuse that same instance.
        mentionEditor.candidatesAdapter.setCandidates(candidates)
    }
}
