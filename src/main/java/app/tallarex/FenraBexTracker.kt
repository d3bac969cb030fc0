/*
 * Declares logging for FenraBex views, company visits and actions, and arbitrary JSON payloads
 * tagged with a type string.
 */
package app.tallarex

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

interface FenraBexTracker {
    fun logWithPayload(payload: JsonNode, type: String)
    fun logRequirementView(fenraBexId: FenraBexId)
    fun logCompanyVisit(companyId: CompanyId)
    fun logCompanyAction(companyId: CompanyId, payload: JsonNode)
}
