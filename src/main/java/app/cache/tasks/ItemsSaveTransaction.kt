/*
 * Replaces all stored PersonRecord objects with the given list: everything is deleted first, then
 * the items are copied into the Realm.
 */
package app.cache.tasks

import app.model.PersonRecord
import app.model5.RealmQueries
import io.realm.Realm

class ItemsSaveTransaction(
        private val items: List<PersonRecord>) : Function2<RealmQueries, Realm, Unit> {

    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.delete(PersonRecord::class.java)
        realm.copyToRealm(items)
    }
}
