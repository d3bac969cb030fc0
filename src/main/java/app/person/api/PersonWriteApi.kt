/*
 * Declares writes on a person: setting a boolean flag, replacing its JSON profile, and removing
 * it.
 */
package app.person.api

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId

interface PersonWriteApi {
    fun updateFlag(personId: PersonId, value: Boolean)

    fun updateProfile(personId: PersonId, profile: JsonNode)

    fun removePerson(personId: PersonId)
}
