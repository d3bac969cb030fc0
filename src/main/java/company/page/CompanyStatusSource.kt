/*
 * Maps a company ID to the status flow for that company.
 */
package company.page

import net.dorviria.domain.company.CompanyId

interface CompanyStatusSource {
    fun forCompany(companyId: CompanyId): CompanyStatusFlow
}
