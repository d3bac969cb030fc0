/*
 * Gives the item source of person items for a given company id.
 */
package company.source

import net.dorviria.domain.company.CompanyId

interface CompanySourceProvider {
    fun forCompany(companyId: CompanyId): CompanyItemSource
}
