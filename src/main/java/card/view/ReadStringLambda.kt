/*
 * Returns the found person's isdName, or an empty string when either is missing, so it never
 * returns null.
 */
package card.view

import io.realm.Realm
import app.model5.RealmQueries

internal object ReadStringLambda : Function2<RealmQueries, Realm, String?> {
    override fun invoke(queries: RealmQueries, r: Realm): String? {
        return queries.findPerson(r)?.isdName.orEmpty()
    }
}
