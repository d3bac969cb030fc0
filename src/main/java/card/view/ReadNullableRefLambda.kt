/*
 * Returns the reference of the found person, or null when there is no person.
 */
package card.view

import io.realm.Realm
import app.model5.RealmQueries

internal object ReadNullableRefLambda : Function2<RealmQueries, Realm, Any?> {
    override fun invoke(queries: RealmQueries, r: Realm): Any? {
        return queries.findPerson(r)?.reference
    }
}
