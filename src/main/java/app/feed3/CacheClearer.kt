/*
 * Clears the mention candidates by pushing an empty person list to the owning composer's persons.
 */
package app.feed3

import app.mention2.MentionCandidatesView

class CacheClearer(
        private val owner: PostComposer
) : MentionCandidatesView {
    override fun clear() {
        owner.persons.accept(emptyList())
    }
}
