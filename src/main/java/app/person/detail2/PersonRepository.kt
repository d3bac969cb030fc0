/*
 * Declares person data operations: refreshing by id, saving detail or summary JSON, checking and
 * requesting links, and recording a last-contacted date.
 */
package app.person.detail2

import app.person2.LinkRequestStatus
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId
import java.util.Date

interface PersonRepository {
    fun refresh(personId: PersonId)
    fun saveDetailFromJson(json: JsonNode)
    fun isLinked(personId: PersonId): Boolean
    /**
     * status here is app.person2.LinkRequestStatus, imported explicitly, and not the sealed class
     * in this package.
     */
    fun requestLink(personId: PersonId, status: LinkRequestStatus)
    fun saveSummaryFromJson(json: JsonNode)
    fun setLastContacted(personId: PersonId, date: Date)
}
