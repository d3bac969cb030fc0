/*
 * Exposes the Realm news entries for one NewsId as an indexed, iterable item source with a change
 * stream. The constructor builds a shared changeset Observable over a Realm query filtered by
 * newsId. Each emission rebuilds items from the changed collection and is then reported as
 * Unchanged. Until the first emission arrives, items is null, so size is 0 and get throws.
 */
package app.news

import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.mileno.MileNoUserItem
import app.mileno.MileNoUserItemSource
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.news.NewsId

class NewsItemList(
    newsId: NewsId,
    realmManager: RealmProvider,
    gson: Gson,
) : MileNoUserItemSource {
    private val gson: Gson

    private val newsId: NewsId

    private var items: ArrayList<MileNoUserItem>? = null

    private var realmResults: RealmResults<RealmNewsItem>? = null

    override operator fun get(index: Int): MileNoUserItem {
        return items!![index]
    }
    override val size: Int get() {
        return if (items != null) items!!.size else 0
    }

    override fun iterator(): Iterator<MileNoUserItem> {
        return ItemIterator(this)
    }

    private val newsItems: Observable<Any?>

    override fun changes(): Observable<ItemList.Change> {
        // Every emission is Unchanged, so subscribers learn that the data changed but not where.
        return newsItems.map { it as ItemList.Change }
    }

    init {
        this.newsId = newsId
        this.gson = gson
        // share() lets all subscribers use one underlying subscription; realmResults is set when
        // results arrive and cleared in the last callback.
        newsItems = realmManager.asChangesetObservable(
            { realm ->
                val query = realm.where(RealmNewsItem::class.java)
                // Matches only rows whose newsId equals this list's raw id.
                query.equalTo("newsId", this@NewsItemList.newsId.rawValue)
                query.findAll()
            },
            { results ->
                realmResults = results
            },
            { realmResults = null })
            .doOnNext { change -> items = LinkedUserItems.of(gson, change.collection) }
            .map<Any?> { ItemList.Change.Unchanged }
            .share()
    }
}
