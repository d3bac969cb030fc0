/*
 * Exposes the ads for the FEED placement as insertions into the post list, reading the repository
 * again on every get and size, and sends its change signal on the main thread.
 */
package app.feed.ads

import app.ad2.AdFeedStore
import app.ad2.AdPlacement
import app.items.InsertedList
import app.items.ItemIterator
import app.items.ItemList
import app.post.item.AdPostItem
import app.post.item.PostItem
import app.post.paging.PostPageFetcher
import app.rx.dispatch.observeOnMainThread
import io.reactivex.rxjava3.core.Observable
class FeedItemList(private val repository: AdFeedStore) : PostPageFetcher {

    override fun changes(): Observable<ItemList.Change> {
        return repository.observeState().observeOnMainThread()
    }

    override fun iterator() = ItemIterator(this)

    override fun get(i: Int): InsertedList.Insertion<PostItem> {
        val ad = AdPostItem(0, repository.itemsFor(AdPlacement.FEED)[i])
        // position counts from 1, so an ad at position 3 is inserted at index 2.
        return InsertedList.Insertion(ad.adItem.position-1, ad)
    }

    override val size: Int get() {
        return repository.itemsFor(AdPlacement.FEED).size
    }
}
