/*
 * Holds at most one promotion row after the search results, rebuilt whenever the user status, the
 * company count or the person count changes. size reads statuses, which only changes() updates, so
 * it stays 0 until that stream is subscribed and emits.
 */
package app.list

import app.card.gate
import app.items.ItemIterator
import app.items.ItemList
import app.search2.SearchResultItem
import app.state.FriendListSource
import app.state.GroupItemSource
import app.userstatus.UserStatusRepository
import io.reactivex.rxjava3.core.Observable

class PersonStatusList(
        private val companies: FriendListSource,
        private val persons: GroupItemSource,
        private val userStatusStore: UserStatusRepository
)
    : ItemList<SearchResultItem> {

    private var statuses = emptyList<SearchResultItem>()

    /**
     * distinctUntilChanged stops a repeated status, or a repeated list size, from triggering a
     * rebuild. For example, a status that allows inquiry with 0 companies and 2 persons yields one
     * EmptyItem, while 0 companies and 0 persons yield none.
     */
    override fun changes(): Observable<ItemList.Change> = gate(
            Observable.merge<Any>(
                    userStatusStore.observeChanges()
                            .map { it }
                            .distinctUntilChanged(),
                    companies.changes()
                            .map { companies.size }
                            .distinctUntilChanged(),
                    persons.changes()
                            .map { persons.size }
                            .distinctUntilChanged())
                    .doOnNext {
                        // Statuses are rebuilt before size is read below: the Eight team promotion
                        // row, after some results, for a user who may inquire about an Eight team.
                        statuses = listOfNotNull(userStatusStore.value.takeIf { it.ableToInquireEightTeam && (companies.size > 0 || persons.size > 0) }?.let { SearchResultItem.EmptyItem })
                    }
                    .map { size > 0 },
            size > 0)

    override fun get(index: Int): SearchResultItem {
        if (index != 0 || size <= 0) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        // Index 0 is the only valid index, and statuses has exactly one element whenever size is
        // positive.
        return statuses[index]
    }

    override val size
            get() = statuses.size

    override fun iterator() = ItemIterator(this)

}
