/*
 * Company data loaded from JSON, which can be cleared, with company names looked up by id.
 */
package app.company.vp

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.company.CompanyId

interface CompanyDataSource {

    fun applyJson(json: JsonNode)
    fun clear()
    fun getCompanyName(companyId: CompanyId?): String?
}
