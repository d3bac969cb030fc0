/*
 * Presents the stored feed posts with feedAdsStore combined in through InsertedList, keeping the
 * store's last post apart at the very end. adItems and postItems both read feedPostItemsStore
 * through cachedSize, splitting it into all-but-last and last. feedItems joins these two parts and
 * stamps each item with its position. Until an ad loads or five seconds pass, size reports a
 * single item. The first of those events sets adReady and pushes readySignal, so subscribers to
 * changes() re-read the list.
 */
package app.feed.ads

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import app.items.ConcatenatedList
import app.items.InsertedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.MappedList
import logging.logged
import app.post.paging.PostPageFetcher
import app.post.item.PostItem
import app.post.item.PostItemProvider
import java.util.concurrent.TimeUnit

class FeedItemsWithAds(val feedPostItemsStore: RealmFeedList,
                       val feedAdsStore: PostPageFetcher) : PostItemProvider {

    enum class ReadyState {
        NOT_READY,
        READY
    }

    val readySignal = PublishRelay.create<ItemList.Change>()

    val adItems: ItemList<PostItem> = object : ItemList<PostItem> {
        override fun get(index: Int): PostItem =
                feedPostItemsStore.get(index)

        // Covers every stored post except the last, which postItems serves instead; 5 cached posts
        // give 4, and an empty store gives 0 rather than -1.
        override val size: Int
            get() {
                val feedSize = feedPostItemsStore.cachedSize
                return if (feedSize == 0) 0 else feedSize - 1
            }

        // Any store change is passed on as Unchanged, which only tells subscribers to re-read.
        override fun changes(): Observable<ItemList.Change> =
                feedPostItemsStore.changes().map { ItemList.Change.Unchanged }

        override fun iterator(): Iterator<PostItem> =
                ItemIterator(this)
    }

    var adReady = false

    val feedItems: ItemList<PostItem>

    init {
        // Holds only the last post of the feed store
        val postItems: ItemList<PostItem> =
                object : ItemList<PostItem> {
                    // The index is ignored because this list has at most one entry, the store's
                    // last post.
                    override fun get(index: Int): PostItem =
                            feedPostItemsStore.get(feedPostItemsStore.cachedSize - 1)

                    override val size: Int
                        get() = when (feedPostItemsStore.cachedSize) {
                            0 -> 0
                            else -> 1
                        }

                    override fun changes(): Observable<ItemList.Change> = Observable.empty()

                    override fun iterator(): Iterator<PostItem> =
                            ItemIterator(this)
                }

        // The mapping wraps the concatenation, so withIndex receives an item's position in the
        // combined list, not within its own part.
        feedItems = MappedList(ConcatenatedList(listOf(InsertedList(adItems, feedAdsStore), postItems))) { index, item ->
            item.withIndex(index)
        }

        val feedAds = feedAdsStore.changes()
                .map { this.feedAdsStore.size > 0 }
                .logged("eight-ad") { "ad-ready:loaded" }

        // Stop waiting for the ad to arrive after a timeout.
        val TIMEOUT_WAIT_FOR_AD_DURATION = 5L

        // On the main thread, where the list hears the ready signal.
        val feedAdTimeout = Observable.timer(TIMEOUT_WAIT_FOR_AD_DURATION, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map { true }
                .logged("eight-ad") { "ad-ready:timeout" }

        // The filter drops false values, so only a loaded ad or the timer ends the wait, and first
        // then disposes the rest; its false default applies only if the merged stream completes
        // without any true.
        Observable.merge(feedAds, feedAdTimeout)
                .filter { it }
                .first(false)
                .subscribe { ready ->
                    adReady = ready
                    // the size of the list depends on the ready state, so signal a change
                    readySignal.accept(ItemList.Change.Unchanged)
                }
    }

    /**
     * Reports 1 before readiness, and also while the store holds fewer than two posts; e.g. a
     * store with one post gives adItems size 0, so size stays 1 even after an ad arrived.
     */
    override val size: Int
        get() {
            val ready = when {
                !adReady -> ReadyState.NOT_READY
                adItems.size == 0 -> ReadyState.NOT_READY
                else -> ReadyState.READY
            }

            return when (ready) {
                ReadyState.NOT_READY -> 1
                ReadyState.READY -> feedItems.size
            }
        }

    override fun changes(): Observable<ItemList.Change> = Observable.merge(feedItems.changes(), readySignal)

    override fun get(index: Int): PostItem = feedItems.get(index)

    override fun iterator(): Iterator<PostItem> = ItemIterator(this)
}
