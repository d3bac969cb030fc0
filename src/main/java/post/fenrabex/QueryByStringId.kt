/*
 * Finds every PersonShareRecord whose key field equals the given string; the result may be empty.
 */
package post.fenrabex

import app.model5.RealmQueries
import app.model.PersonShareRecord
import io.realm.Realm

class QueryByStringId(private val id: String) : (RealmQueries, Realm) -> Any? {
    override fun invoke(query: RealmQueries, realm: Realm): Any? = realm
        .where(PersonShareRecord::class.java)
        .equalTo("key", id)
        .findAll()
}
