/*
 * Publishes the signed-in person's company employee count as a value source. Any change to a Team
 * whose id starts with the employee-holder prefix triggers a fresh count query for the person's
 * own company. The result is cached in count, which getValue returns, so it reads 0 until the
 * first emission arrives.
 */
package app.dispatch4

import app.model.Team
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.webview.ValueSource
import net.dorviria.datasource.sqlite.PersonDao
import io.reactivex.rxjava3.core.Observable
class EmployeeCountSource(
    private val personDao: PersonDao,
    private val realmManager: RealmProvider
) : ValueSource<Int> {

  var count: Int = 0
    private set

  // Re-reads the employee count of the own company whenever an employee holder changes
  private val countChanges = realmManager
      .asChangesetObservable(
          { it.where(Team::class.java).beginsWith("id", "ID_COMPANY_EMPLOYEES/").findAll() },
          {},
          {}
      )
      .map { realmManager.readQuery(EmployeeCountQuery(personDao.findMyPerson(false).firstCard.companyId)) }
      .doOnNext { count = it }
      .share()

  override fun observeChanges(): Observable<Int> = countChanges.hide()

  override fun getValue(): Int = count
}
