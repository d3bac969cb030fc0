/*
 * Exposes the owned items linked to one post as a live, Realm-backed list of liked people. While
 * changes() is subscribed, the latest query results are cached in results, and reads use that
 * cache.
 */
package app.feed

import app.items.ItemIterator
import app.items.ItemList
import app.model3.Target2
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import app.post.item.LikedPerson
import app.post.item.LikedPersonList
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Observable
class PostItemList(
    private val postId: PostId,
    private val realmManager: RealmProvider,
    postItemFactory: FeedItemMapper,
) : LikedPersonList {
    var results: RealmResults<Target2>? = null

    internal fun queryPostItems(realm: Realm): RealmResults<Target2> {
        return realm.where(Target2::class.java).run {
            // Keeps only items linked to this post and skips items that have no owner.
            equalTo("posts.postId", postId.rawValue)
            isNotNull("owner")
            findAll()
        }
    }

    override fun changes(): Observable<ItemList.Change> {
        return realmManager.asArrayStoreEventObservable(
            { queryPostItems(it) },
            { results = it },
            { results = null }
        ).share()
    }

    fun <T : Any> readWith(l: (RealmResults<Target2>) -> T): T {
        // Uses the cache when it is present; when results is null, such as before changes() is
        // subscribed, it runs a one-off read query instead.
        return (results?.let(l) ?: realmManager.readQuery { l(queryPostItems(it)) })
    }

    override fun get(i: Int): LikedPerson = readWith(PostDataMapper(i, this))

    override val size: Int get() = readWith { it.size }

    override fun iterator() = ItemIterator(this)
}
