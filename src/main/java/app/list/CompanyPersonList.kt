/*
 * Inserts one separator between the company and person sections, and recomputes whether it shows
 * whenever companies, persons or statuses change.
 */
package app.list

import app.card.gate
import app.items.ItemIterator
import app.items.ItemList
import app.search2.SearchResultItem
import app.state.FriendListSource
import app.state.GroupItemSource
import io.reactivex.rxjava3.core.Observable

class CompanyPersonList(
        private val companies: FriendListSource,
        private val persons: GroupItemSource,
        private val statuses: PersonStatusList
)
    : ItemList<SearchResultItem> {

    override fun changes(): Observable<ItemList.Change> =
            gate(
                    Observable.merge(
                            companies.changes(),
                            persons.changes(),
                            statuses.changes())
                            .map { true },
                    size > 0)

    override fun get(index: Int): SearchResultItem {
        if (index != 0 || size <= 0) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        return SearchResultItem.Separator()
    }

    /**
     * Shown when both companies and persons have items, or when at least three companies precede a
     * status row. For example, 3 companies, 0 persons and 1 status give 1, while 2 companies and 0
     * persons give 0.
     */
    override val size
            get() = when {
                companies.size > 0 && persons.size > 0 -> 1
                companies.size >= 3 && statuses.size > 0 -> 1
                else -> 0
            }

    override fun iterator() = ItemIterator(this)

}
