/*
 * Exposes one company's employee list as an item source by delegating change events, indexed
 * access and size to a RelatedUserList keyed "ID_COMPANY_EMPLOYEES/<company id>". That key must
 * match the holder id EmployeeStore writes, or the list stays empty.
 */
package app.dispatch4

import app.items.ItemIterator
import app.items.ItemList
import app.related.RelatedUserList
import app.model5.RealmProvider
import app.person2.PersonIdentity
import company.source.CompanyItemSource
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.Observable
class CompanyEmployees(id: CompanyId, realmManager: RealmProvider) : CompanyItemSource {
  private val employees = RelatedUserList(realmManager, "ID_COMPANY_EMPLOYEES/${id.rawValue}")

  override fun changes(): Observable<ItemList.Change> = employees.changes()

  override fun get(index: Int): PersonIdentity.PersonListItem = employees[index]

  override val size: Int get() = employees.size

  /**
   * Iteration goes through ItemIterator over this source, not over the inner list.
   */
  override fun iterator(): Iterator<PersonIdentity.PersonListItem> = ItemIterator(this)
}
