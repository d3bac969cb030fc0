/*
 * Returns the item count of the visibility list for isLatest, or 0 when the list or its items are
 * absent.
 */
package app.chat3

import app.model5.RealmQueries
import io.realm.Realm

class CountMessagesQuery(val isLatest: Boolean) : (RealmQueries, Realm) -> Int {
    override fun invoke(p1: RealmQueries, p2: Realm): Int {
        val db = p1
        val realm = p2
        return db.findVisibilityList(realm, isLatest)?.items?.size ?: 0
    }
}
