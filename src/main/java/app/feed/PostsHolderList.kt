/*
 * Presents the posts attached to one holder name, newest first, as a live list of post items. The
 * shared Realm observable caches the current results while it runs. get and size read that cache
 * and treat a missing cache as an empty list.
 */
package app.feed

import app.items.ItemIterator
import app.items.ItemList
import app.model3.FeedPost
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import app.post.item.PostItem
import app.post.item.PostItemProvider
import io.realm.RealmResults
import io.realm.Sort
import io.reactivex.rxjava3.core.Observable
class PostsHolderList(
    private val holderId: String,
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper
) : PostItemProvider {
    var results: RealmResults<FeedPost>? = null

    val holder: Observable<ItemList.Change> = realmManager.asArrayStoreEventObservable(
        {
            it.where(FeedPost::class.java)
                .run {
                    equalTo("holders.name", holderId)
                    sort("createdAt", Sort.DESCENDING)
                    findAll()
                }
        },
        { results = it },
        { results = null }
    ).share()

    override fun changes(): Observable<ItemList.Change> = holder

    /**
     * Maps the stored post at index i; when there are no cached results the list is empty, so any
     * index is out of bounds.
     */
    override fun get(i: Int): PostItem =
        postItemFactory.toFeedPost((results ?: emptyList<FeedPost>())[i]!!)

    override val size: Int get() = (results ?: emptyList<FeedPost>()).size

    override fun iterator() = ItemIterator(this)
}
