package app.company3

import app.company.vp.CompanyDataSource
import app.company.vp.CompanyRepository
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.company.CompanyId

/**
 * The company store that [CompanyFollowersLoader] keeps a loaded company page in: the page's
 * "company_profile" (name, address, description, logo, the viewer's follow state) goes into the
 * app's company records through [store] (company.list.CompanyLocalStore, the store the follow
 * commands are handed), where the screens that show the company read it. The page is stored
 * whole for any [updateCompany] onlyId.
 */
class CompanyPageStore(private val store: CompanyDataSource) : CompanyRepository {

    override fun updateCompany(companyId: CompanyId, companyViewModel: JsonNode, onlyId: Boolean) =
        store.applyJson(companyViewModel)

    override fun getCompanyName(companyId: CompanyId?): String? = store.getCompanyName(companyId)
}
