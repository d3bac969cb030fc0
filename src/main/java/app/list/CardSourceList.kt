/*
 * Exposes a single company-section footer once the wrapped company source reaches three items, and
 * reports through gate whether the list is non-empty each time the source changes.
 */
package app.list

import app.card.gate
import app.items.ItemIterator
import app.items.ItemList
import app.search2.SearchResultItem
import app.state.FriendListSource
import io.reactivex.rxjava3.core.Observable

class CardSourceList(
        private val source: FriendListSource)
    : ItemList<SearchResultItem> {

    override fun changes(): Observable<ItemList.Change> {
        return gate(
                source.changes()
                        .map { size > 0 },
                size > 0)
    }

    override fun get(index: Int): SearchResultItem {
        if (index != 0 || size <= 0) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        return SearchResultItem.CompanySectionFooter()
    }

    /**
     * A source of 2 items gives 0 and a source of 3 or more gives 1, so get accepts only index 0,
     * and only from the third company on.
     */
    override val size
            get() = if (source.size < 3) {
        0
    } else {
        1
    }

    override fun iterator() = ItemIterator(this)
}
