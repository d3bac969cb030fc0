/*
 * Holds one service announcement that appears only while both source and releaseList are
 * non-empty. Changes from either list are merged and mapped to that non-empty test.
 */
package app.list

import app.card.gate
import app.items.ItemIterator
import app.items.ItemList
import app.search2.SearchResult
import app.state.FriendListSource
import io.reactivex.rxjava3.core.Observable

class GatedList(
        private val source: FriendListSource,
        private val releaseList: ItemList<*>)
    : ItemList<SearchResult> {

    override fun changes(): Observable<ItemList.Change> =
            gate(
                    Observable.merge(
                            source.changes(),
                            releaseList.changes()
                    ).map { size > 0 },
                    size > 0)

    override fun get(index: Int): SearchResult {
        if (index != 0 || size <= 0) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        return SearchResult.ServiceAnnouncement()
    }

    /**
     * For example, a source with 4 items and an empty releaseList gives 0, and two non-empty lists
     * give 1.
     */
    override val size
            get() = if (source.size <= 0 || releaseList.size <= 0) {
                0
            } else {
                1
            }

    override fun iterator() = ItemIterator(this)
}
