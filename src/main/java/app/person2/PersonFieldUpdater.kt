/*
 * Contract for updating a person's fields from card JSON, keyed by PersonId.
 */
package app.person2

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId

interface PersonFieldUpdater {
    fun update(personId: PersonId, cardJson: JsonNode)
}
