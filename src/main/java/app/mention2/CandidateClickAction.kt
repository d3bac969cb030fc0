/*
 * Forwards a click on a candidate row to the adapter's actions, passing the adapter and the
 * candidate it was built with.
 */
package app.mention2

import android.view.View
import pr.MentionCandidate
import net.dorviria.common.ui.mention.MentionCandidatesAdapter

internal class CandidateClickAction(
    private val adapter: MentionCandidatesAdapter,
    private val candidate: MentionCandidate
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.actions.onCandidateSelected(adapter, candidate)
    }

}
