/*
 * Presents the entries of a Realm-backed feed as post items, mapping each stored post through
 * FeedItemMapper when it is read. A shared observable follows the live RealmList. Its second
 * callback stores the list and recounts, and its third drops the list and sets the count to 0.
 * size returns that cached count, which ends at the last sentinel entry. get throws until a list
 * has been stored, so changes() has to be subscribed before items are read.
 */
package app.feed.ads

import androidx.annotation.UiThread
import app.feed.FeedItemMapper
import app.items.ItemIterator
import app.items.ItemList
import app.model3.FeedPost
import app.model5.RealmProvider
import app.post.item.FeedItemType
import app.post.item.PostItem
import app.post.item.PostItemProvider
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.internal.functions.Functions
import io.realm.RealmList
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import post.postKind
import io.reactivex.rxjava3.core.Observable
class RealmFeedList(
        realmManager: RealmProvider,
        private val postItemFactory: FeedItemMapper
) : PostItemProvider {

    /**
     * share() keeps one upstream subscription for every subscriber of changes(), so the list and
     * count are set once per emission, not once per subscriber.
     */
    private val flowable: Observable<ItemList.Change> = ObservableDoOnEach(
            realmManager.asArrayStoreEventObservable(
                    { realm -> requireFeed(realm).entries },
                    { realmList -> this@RealmFeedList.realmList = realmList; cachedSize = getItemCountBeforeSentinel(realmList) },
                    { this.realmList = null; cachedSize = 0 }),
            { },
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
    ).share()

    private var realmList: RealmList<FeedPost>? = null

    override fun get(i: Int): PostItem {
        // Throws while no list is held, for example before the first emission or after the reset
        // callback.
        val list = realmList?:throw IllegalStateException("requested index:$i")
        return postItemFactory.toFeedPost(list[i]!!)
    }

    @UiThread
    override fun changes(): Observable<ItemList.Change> {
        val flowable = this.flowable
        return ObservableDoOnEach(ObservableHide(flowable), Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
    }

    private fun getItemCountBeforeSentinel(realmList: RealmList<FeedPost>): Int {
        // Walks back from the end, so the first sentinel found is the last one, and the count
        // includes it. For entries [A, B, SENTINEL, C], previous() stops at index 2, nextIndex()
        // is 2 and 3 is returned. With no sentinel, the result is 0.
        val it = realmList.listIterator(realmList.size)
        while (it.hasPrevious()) {
            val type = it.previous()!!.postKind
            if (type === FeedItemType.SENTINEL) {
                return it.nextIndex() + 1
            }
        }
        return -1 + 1
    }

    var cachedSize: Int = 0
        private set

    override fun iterator() = ItemIterator(this)

    override val size: Int get() {
        return cachedSize
    }
}
