/*
 * Maps the priority of the record from findMe to a CareerStatus, and uses UNKNOWN whenever that
 * chain yields null, such as when there is no record.
 */
package card.view

import io.realm.Realm
import app.model4.CareerStatus
import app.model5.RealmQueries

internal object ReadPersonKindLambda : Function2<RealmQueries, Realm, CareerStatus> {
    override fun invoke(queries: RealmQueries, r: Realm): CareerStatus {
        return queries.findMe(r)?.let { CareerStatus.fromValue(it.priority) }
            ?: CareerStatus.UNKNOWN
    }
}
