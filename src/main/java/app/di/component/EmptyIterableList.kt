/*
 * A PostItemProvider with no items: size is 0, indexing throws, and iteration goes through an
 * ItemIterator over this same list.
 */
package app.di.component

import app.items.ItemIterator
import app.items.ItemList
import app.post.item.PostItem
import app.post.item.PostItemProvider
import io.reactivex.rxjava3.core.Observable

class EmptyIterableList : PostItemProvider {

    override fun get(index: Int): PostItem {
        // Every index is out of range when size is 0, so each call throws.
        throw IllegalArgumentException()
    }

    override val size: Int get() = 0

    override fun iterator(): Iterator<PostItem> = ItemIterator(this)

    /**
     * The list never changes, so its change stream is empty.
     */
    override fun changes(): Observable<ItemList.Change> = Observable.empty()
}
