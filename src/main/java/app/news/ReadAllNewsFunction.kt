/*
 * Reads every stored news item and notification record from an open Realm and converts both
 * through NewsItemList2 into feed content. It then merges them newest first and hands the sorted
 * list to onResult, whose return value becomes the result.
 */
package app.news

import app.model.NotificationRecord
import app.model5.RealmQueries
import app.mileno.FeedItem
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmNewsItem

internal class ReadAllNewsFunction<T>(onResult: (List<FeedItem.Content>) -> T, newsItemList2: NewsItemList2) : Function2<RealmQueries, Realm, T> {
    private val newsItemList2: NewsItemList2

    private val onResult: (List<FeedItem.Content>) -> T


    override operator fun invoke(queries: RealmQueries, realm: Realm): T {
        // There is no filter: every RealmNewsItem is read, whatever its newsId.
        val newsItems = realm.where(RealmNewsItem::class.java)
            .findAll()
            .map { newsItemList2.toNewsItem(it) }
        val serviceItems = realm.where(NotificationRecord::class.java)
            .findAll()
            .map { newsItemList2.toServiceMessageItem(it) }
        // Sorting by date in descending order interleaves news and service items by time.
        val result = (newsItems + serviceItems).sortedWith(PriorityDescComparator())
        return onResult.invoke(result)
    }

    init {
        this.onResult = onResult
        this.newsItemList2 = newsItemList2
    }
}
