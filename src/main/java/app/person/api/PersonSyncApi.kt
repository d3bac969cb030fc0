/*
 * Declares operations for pushing a person's JSON profile and for deleting a person.
 */
package app.person.api

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId

interface PersonSyncApi {
    fun updateProfile(personId: PersonId, profile: JsonNode)

    fun deletePerson(personId: PersonId)
}
