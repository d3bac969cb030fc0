/*
 * Contract for reading a person's display name, which may be null, and for sending card JSON
 * updates.
 */
package app.person2

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId

interface PersonRemoteStore {
    /**
     * 名前を取得する。
     */
    fun getDisplayName(personId: PersonId): String?
    fun update(personId: PersonId, json: JsonNode, isLinked: Boolean = false)
}
