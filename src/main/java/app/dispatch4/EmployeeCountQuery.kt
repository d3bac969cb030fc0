/*
 * Reads the stored employee count for one company from its Team holder, and returns 0 when no
 * holder exists yet.
 */
package app.dispatch4

import app.model.Team
import app.model5.RealmQueries
import io.realm.Realm

class EmployeeCountQuery(private val companyId: String) : (RealmQueries, Realm) -> Int {
  /**
   * The holder id uses the same "ID_COMPANY_EMPLOYEES/" prefix that EmployeeStore writes.
   */
  override fun invoke(query: RealmQueries, realm: Realm): Int = realm
      .where(Team::class.java)
      .equalTo("id", "ID_COMPANY_EMPLOYEES/$companyId")
      .findFirst()?.count ?: 0
}
