/*
 * Finds the first media entry whose owner has the given ID and converts that owner to a summary,
 * or returns null if none matches.
 */
package app.feed

import app.model.toPersonInfo
import app.model3.MediaItem
import pr.PersonRepository
import app.person2.PersonSummary
import net.dorviria.domain.person.PersonId

class PersonLookup(private val holder: MediaItem) : PersonRepository {
    override fun findPerson(personId: PersonId): PersonSummary? {
        return holder.media.find { it.owner?.getPersonId() == personId }
            ?.owner
            ?.toPersonInfo()
    }
}
