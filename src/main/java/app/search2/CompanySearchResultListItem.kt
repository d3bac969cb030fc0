/*
 * Holds the identifier, logo and name shown for one company search result.
 */
package app.search2

import app.company.vp.CompanyLogo
import net.dorviria.domain.company.CompanyId

data class CompanySearchResultListItem(
    val companyId: CompanyId,
    val logoIcon: CompanyLogo,
    val name: String,
)
