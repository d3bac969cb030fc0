/*
 * Holds an optional current company and takes, for a given company id, either an update with JSON
 * data and a position, or a delete.
 */
package company.source

import com.fasterxml.jackson.databind.JsonNode
import core.option.Option
import net.dorviria.domain.company.CompanyId

interface CompanySource {
    val company: Option<CompanyId>

    fun updateCompanyInfo(companyId: CompanyId, json: JsonNode, position: Int)

    fun deleteCompany(companyId: CompanyId)
}
