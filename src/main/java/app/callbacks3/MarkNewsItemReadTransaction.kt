/*
 * Marks one stored news item read: the first RealmNewsItem whose newsId matches gets unread
 * cleared, and when none matches the Realm is left untouched.
 */
package app.callbacks3

import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.news.NewsId

class MarkNewsItemReadTransaction(private val newsId: NewsId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.where(RealmNewsItem::class.java)
            .equalTo("newsId", newsId.rawValue)
            .findFirst()?.apply { unread = false }
    }
}
