/*
 * Picks the two most recently sent company update records and turns each into an UpdatedCompany
 * row descriptor.
 */
package company.list

import app.company.vp.UpdateId
import app.model5.RealmQueries
import app.model.MessageRecord2 as CompanyUpdateRecord
import io.realm.Realm
import io.realm.Sort
import net.dorviria.domain.company.CompanyId

object RecentNotificationsQuery : (RealmQueries, Realm) -> List<CompanyListAdapter2.CompanyListItem.UpdatedCompany> {
    override fun invoke(e: RealmQueries, m: Realm): List<CompanyListAdapter2.CompanyListItem.UpdatedCompany> {
        // Sorting by sentAt newest first before the limit makes the two kept records the latest;
        // with fewer records the list is shorter, and with none it is empty.
        return m.where(CompanyUpdateRecord::class.java)
            .sort("sentAt", Sort.DESCENDING)
            .limit(2L)
            .findAll()
            .map { notification ->
                CompanyListAdapter2.CompanyListItem.UpdatedCompany(
                    updateId = UpdateId(notification.updateId),
                    companyId = CompanyId(notification.companyId),
                    message = notification.message
                )
            }
    }
}
