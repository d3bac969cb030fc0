/*
 * Models company list rows as either a company entry with id, logo and name, or a NextPage marker
 * carrying a page index.
 */
package app.companylist

import app.company.vp.CompanyLogo
import net.dorviria.domain.company.CompanyId

sealed class CompanyListRow {
    data class Company(
            val companyId: CompanyId,
            val companyLogoIcon: CompanyLogo,
            val name: String
    ) : CompanyListRow()

    data class NextPage(val index: Int) : CompanyListRow()
}
