/*
 * Returns true when at least one group record in the given Realm has the title MY_CONNECTION.
 */
package company.connection

import io.realm.Realm
import app.model5.RealmQueries
import app.model5.RecordGroup

object HasMyConnection : (RealmQueries, Realm) -> Boolean {
    override fun invoke(p1: RealmQueries, p2: Realm): Boolean =
        p2.where(RecordGroup::class.java).equalTo("title", "MY_CONNECTION").count() > 0L
}
