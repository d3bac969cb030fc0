/*
 * Shows one user-section footer once the wrapped search results reach thirty items, re-evaluated
 * on each source change.
 */
package app.list

import app.card.gate
import app.items.ItemIterator
import app.items.ItemList
import app.search2.SearchResult
import io.reactivex.rxjava3.core.Observable

class ThresholdList(
        private val source: ItemList<SearchResult>)
    : ItemList<SearchResult> {

    override fun changes(): Observable<ItemList.Change> {
        return gate(
                source.changes().map { size > 0 },
                size > 0)
    }

    override fun get(index: Int): SearchResult {
        if (index != 0 || size <= 0) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        return SearchResult.UserSectionFooter()
    }

    /**
     * 29 results give 0 and 30 or more give 1, so get then accepts only index 0.
     */
    override val size
            get() = if (source.size < 30) {
                0
            } else {
                1
            }

    override fun iterator() = ItemIterator(this)
}
