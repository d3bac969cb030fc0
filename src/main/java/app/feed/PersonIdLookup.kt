/*
 * Resolves a person ID to a summary by searching the card owners of a single post, returning null
 * when no card owner has that ID.
 */
package app.feed

import app.model.toPersonInfo
import app.model3.FeedPost
import pr.PersonRepository
import app.person2.PersonSummary
import net.dorviria.domain.person.PersonId

class PersonIdLookup(private val post: FeedPost) : PersonRepository {
    override fun findPerson(personId: PersonId): PersonSummary? {
        val cardPersonId = post.cards.firstOrNull {
            it.owner?.getPersonId() == personId
        }?.owner
        return cardPersonId?.toPersonInfo()
    }
}
