/*
 * Writes the given Session to Realm with insertOrUpdate, so an object with the same primary key is
 * replaced.
 */
package app.profile.image

import app.model.Session
import app.model5.RealmQueries
import io.realm.Realm

class RealmInsertTransaction(
    private val item: Session,
) : Function2<RealmQueries, Realm, Unit> {

    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.insertOrUpdate(item)
    }
}
