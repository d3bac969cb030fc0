/*
 * Forwards a received mention-candidate list, cast, into the owner's persons consumer.
 */
package app.feed3

class CandidatesListener(val owner: PostComposer) : Function1<Any?, Unit> {

    override fun invoke(candidates: Any?) {
        owner.persons.accept(candidates as List<pr.MentionCandidate>)
    }

}
