/*
 * Realm write step that deletes every stored stamp package, then copies or updates the given list.
 */
package stamp

import io.realm.Realm
import app.model.StampPackage
import app.model5.RealmQueries

class StampListUpdate(val stamps: List<StampPackage>) : (RealmQueries, Realm) -> Unit {
    override fun invoke(execute: RealmQueries, realm: Realm) {
        realm.delete(StampPackage::class.java)
        realm.copyToRealmOrUpdate(stamps)
    }
}
