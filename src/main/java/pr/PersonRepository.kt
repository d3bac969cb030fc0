/*
 * Looks up a person summary by id, and the result may be null.
 */
package pr

import app.person2.PersonSummary
import net.dorviria.domain.person.PersonId

interface PersonRepository {
    fun findPerson(personId: PersonId): PersonSummary?
}
