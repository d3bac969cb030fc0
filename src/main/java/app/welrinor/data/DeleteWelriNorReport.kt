/*
 * Realm write step that looks up the first cached account whose id equals the report id and
 * deletes it. When no row matches, nothing changes.
 */
package app.welrinor.data

import app.model2.Account2 as CachedAccount
import app.model5.RealmQueries
import io.realm.Realm
import io.realm.RealmObject
import net.dorviria.domain.onAir.report.WelriNorReportId

class DeleteWelriNorReport(private val reportId: WelriNorReportId)
    : (RealmQueries, Realm) -> Unit {

    override fun invoke(p1: RealmQueries, realm: Realm) {
        realm.where(CachedAccount::class.java)
            .equalTo("id", reportId.id).findFirst()?.let {
                RealmObject.deleteFromRealm(it)
        }
    }
}
