/*
 * Presents one post's comments as an indexed list backed by Realm results, matched through
 * posts.postId and sorted oldest timestamp first. While changes() is subscribed, the live results
 * are cached and reads use them; otherwise each read runs its own query.
 */
package app.feed

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import app.items.ItemIterator
import app.items.ItemList
import app.model3.MediaItem
import net.dorviria.domain.post.PostId
import app.post.item.FeedItem
import app.post.item.ProfileElementList
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.core.Observable
class RealmPostItemList(
    private val postId: PostId,
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper
) : ProfileElementList {

    private var cachedResults: RealmResults<MediaItem>? = null

    /**
     * Runs the block on the cached results when they are set, else inside a fresh read query.
     */
    private fun <T> readWith(l: RealmResults<MediaItem>.() -> T): T {
        return cachedResults?.let(l)
            ?: realmManager.readQuery {
                queryPostItems(it).l()
            }
    }

    override fun get(index: Int): FeedItem.Comment {
        // The index must be below size, because a missing element throws through !!.
        return readWith { with(postItemFactory) { get(index)!!.toComment() } }
    }

    override val size: Int
        get() = readWith { size }

    override fun changes(): Observable<ItemList.Change> {
        // share gives all subscribers one upstream, so the cache is set and cleared only once.
        return realmManager
            .asArrayStoreEventObservable({ queryPostItems(it) }, { cachedResults = it }) {
                cachedResults = null
            }
            .share()
    }

    override fun iterator() = ItemIterator(this)

    private fun queryPostItems(realm: Realm): RealmResults<MediaItem> {
        return realm.where(MediaItem::class.java).apply {
            equalTo("posts.postId", postId.rawValue)
            sort("timestamp", Sort.ASCENDING)
        }.findAll()
    }

}
