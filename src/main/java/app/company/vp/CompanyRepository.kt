/*
 * Updates a company from a view-model JSON node with an `onlyId` flag, and looks up company names
 * by id.
 */
package app.company.vp

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.company.CompanyId

interface CompanyRepository {

    fun updateCompany(
        companyId: CompanyId,
        companyViewModel: JsonNode,
        onlyId : Boolean
    )

    fun getCompanyName(companyId: CompanyId?): String?
}
