/*
 * Stores the first group record titled MY_CONNECTION in the holder; the non-null assertion throws
 * if no such record exists.
 */
package company.connection

import io.realm.Realm
import app.model5.RealmQueries
import app.model5.RecordGroup

class LoadMyConnection(private val holder: MyConnectionList) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        holder.myConnection = p2.where(RecordGroup::class.java).equalTo("title", "MY_CONNECTION").findFirst()!!
    }
}
