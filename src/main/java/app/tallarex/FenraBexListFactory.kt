/*
 * Creates a list source of FenraBex items belonging to one company.
 */
package app.tallarex

import net.dorviria.domain.company.CompanyId

interface FenraBexListFactory {
    fun forCompany(companyId: CompanyId): FenraBexListItemSource
}
