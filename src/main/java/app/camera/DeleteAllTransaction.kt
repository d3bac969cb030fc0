/*
 * Deletes all Session objects from the given Realm, inside a write transaction.
 */
package app.camera

import app.model5.RealmQueries
import io.realm.Realm
import app.model.Session

object DeleteAllTransaction : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.delete(Session::class.java)
    }
}
