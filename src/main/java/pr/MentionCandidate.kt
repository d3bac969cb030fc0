/*
 * Search result describing one person who can be mentioned, with display fields and a link flag.
 */
package pr

import net.dorviria.domain.mention.Mention
import net.dorviria.domain.person.PersonId

data class MentionCandidate(
    val personId: PersonId,
    val fullName: String,
    val companyName: String,
    val department: String,
    val title: String,
    val isLinked: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it.
     */
    val mention = Mention(
        Mention.Kind.PERSON,
        personId.value
    )
}
