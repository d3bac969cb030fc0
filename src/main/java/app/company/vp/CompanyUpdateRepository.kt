/*
 * Applies company update JSON, finds a company's latest update id (nullable) and marks updates
 * read.
 */
package app.company.vp

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.company.CompanyId

interface CompanyUpdateRepository {
    fun applyJson(json: JsonNode)
    fun findLatestUpdateId(companyId: CompanyId): UpdateId?
    fun markUpdateRead(updateId: UpdateId)
}
