/*
 * Hides the candidate list and empties its adapter, but only when the RecyclerView's adapter is a
 * MentionCandidatesAdapter. Otherwise clear leaves the view unchanged.
 */
package app.mention2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.common.ui.mention.MentionCandidatesAdapter

/**
 * A [MentionCandidatesView] backed by a [RecyclerView].
 */
internal class RecyclerCandidatesView(
    private val recyclerView: RecyclerView
) : MentionCandidatesView {

    override fun clear() {
        val adapter = recyclerView.adapter as? MentionCandidatesAdapter
        if (adapter != null) {
            recyclerView.visibility = View.GONE
            adapter.setCandidates(emptyList())
        }
    }

}
