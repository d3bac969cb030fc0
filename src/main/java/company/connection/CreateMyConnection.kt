/*
 * Upserts the container record with id MY_CONNECTION and an empty item list, so
 * copyToRealmOrUpdate replaces any existing items.
 */
package company.connection

import io.realm.Realm
import io.realm.RealmList
import app.model5.RealmQueries
import app.model5.RecordGroup

object CreateMyConnection : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        p2.copyToRealmOrUpdate(RecordGroup().apply {
            id = "MY_CONNECTION"
            items = RealmList()
        })
    }
}
