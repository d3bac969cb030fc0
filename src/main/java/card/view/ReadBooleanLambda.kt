/*
 * Reads the active flag of the person that findPerson returns, or false when none is found.
 */
package card.view

import io.realm.Realm
import app.model5.RealmQueries

internal object ReadBooleanLambda : Function2<RealmQueries, Realm, Boolean> {
    override fun invoke(queries: RealmQueries, r: Realm): Boolean {
        return queries.findPerson(r)?.isActive() ?: false
    }
}
