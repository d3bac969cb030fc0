/*
 * Replaces all stored RealmNewsItem rows with the given list. Deleting before inserting means an
 * empty list empties the table.
 */
package app.callbacks3

import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmNewsItem

class ReplaceNewsItemsTransaction(private val newsItems: List<RealmNewsItem>) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.delete(RealmNewsItem::class.java)
        realm.insert(newsItems)
    }
}
