/*
 * Finds every Booking whose id field equals the given id; the result may be empty.
 */
package post.fenrabex

import app.model5.RealmQueries
import app.model.Booking
import io.realm.Realm

class QueryByLongId(private val id: Long) : (RealmQueries, Realm) -> Any? {
    override fun invoke(query: RealmQueries, realm: Realm): Any? =
        realm.where(Booking::class.java).equalTo("id", id).findAll()
}
