/*
 * Returns the found person's name, or an empty string when the person or the name is null.
 */
package card.view

import io.realm.Realm
import app.model5.RealmQueries

internal object ReadStringOrEmptyLambda : Function2<RealmQueries, Realm, String> {
    override fun invoke(queries: RealmQueries, r: Realm): String {
        return queries.findPerson(r)?.name.orEmpty()
    }
}
