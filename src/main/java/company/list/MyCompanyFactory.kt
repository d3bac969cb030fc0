/*
 * Wraps a company id in a MyCompany row descriptor, callable as a plain function.
 */
package company.list

import net.dorviria.domain.company.CompanyId

object MyCompanyFactory : (CompanyId) -> CompanyListAdapter2.CompanyListItem.MyCompany {
    override fun invoke(companyId: CompanyId) = CompanyListAdapter2.CompanyListItem.MyCompany(companyId)
}
