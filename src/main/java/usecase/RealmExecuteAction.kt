/*
 * Saves the held UserStatus as an entity through the userStatusDao that the queries supply for the
 * given Realm.
 */
package usecase

import app.userstatus.UserStatus
import io.realm.Realm
import app.model5.RealmQueries

class RealmExecuteAction(private val action: UserStatus) : Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        queries.userStatusDao(realm).save(action.toEntity())
    }
}
