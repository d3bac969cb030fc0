/*
 * Forwards the candidates of the empty-query BEGIN search to MentionTracker.notifyCandidates and
 * ignores the first argument.
 */
package app.mention2

import pr.MentionCandidate

class FirstCandidatesCallback(private val owner: MentionTracker) : (Any, List<MentionCandidate>) -> Unit {

    override fun invoke(p1: Any, candidates: List<MentionCandidate>) {
        owner.notifyCandidates(candidates)
    }
}
