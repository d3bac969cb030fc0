/*
 * Builds one CompanyEmployees per requested company id, and every one shares the same
 * RealmProvider.
 */
package app.dispatch4

import app.model5.RealmProvider
import company.source.CompanySourceProvider
import company.source.CompanyItemSource
import net.dorviria.domain.company.CompanyId

class CompanyEmployeesFactory(
    private val realmManager: RealmProvider
) : CompanySourceProvider {
  override fun forCompany(id: CompanyId): CompanyItemSource = CompanyEmployees(id, realmManager)
}
