/*
 * Recomputes the header on each change of the recent-card source and tells gate whether the list
 * is now non-empty.
 */
package app.list

import app.card.gate
import app.items.ItemIterator
import app.items.ItemList
import app.search2.SearchResultItem
import app.state.RecentCardSource
import io.reactivex.rxjava3.core.Observable

/**
 * Holds at most one header item, shown while [source] has items.
 */
class RecentCardHeaderList(
        private val source: RecentCardSource)
    : ItemList<SearchResultItem> {

    private var items: List<SearchResultItem> = emptyList()

    override fun changes(): Observable<ItemList.Change> {
        return gate(
                source.changes()
                        .doOnNext {
                            // Items are rebuilt before the map below reads size, so the emitted
                            // flag matches the new state. For example, a source of 2 cards gives
                            // one header, and an empty source gives none.
                            items = if (source.size > 0) {
                                listOf(SearchResultItem.RecentlyAccessedCardsSectionHeader())
                            } else {
                                emptyList()
                            }
                        }
                        .map { size > 0 },
                size > 0)
    }

    /**
     * Only index 0 is valid, and only while the header is present.
     */
    override fun get(index: Int): SearchResultItem {
        if (index != 0 || size <= 0) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        return items[index]
    }

    override val size
            get() = items.size

    override fun iterator() = ItemIterator(this)
}
