/*
 * Click callback that turns a resolved mention element into a PersonId and passes it on.
 */
package app.post.item2

import android.view.View
import pr.MentionResolution
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.person.PersonId

class MentionClickHandler(
    private val onPersonClick: (PersonId) -> Unit,
    private val element: MentionElement
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The cast holds because MentionSpanBinder builds this handler only for MentionResolution
        // elements.
        val personId = PersonId((element as MentionResolution).mention.id)
        onPersonClick(personId)
    }
}
