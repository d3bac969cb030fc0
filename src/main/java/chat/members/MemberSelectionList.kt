/*
 * Presents search results as selectable chat members by pairing each found person with any
 * matching entry from the selection store. Queries go to the search store, and size and indexing
 * follow its current results. Each get builds a fresh ChatMemberItem, so nothing is cached between
 * reads.
 */
package chat.members

import android.content.Context
import app.chat4.ChatMemberSelectionControl
import app.chat4.ChatMemberSelectionItemsObservable
import app.chat4.ChatMemberSelectionScreen
import app.items.ItemIterator
import app.items.ItemList.Change
import io.reactivex.rxjava3.core.Observable

/**
 * List of card holders selectable as chat members
 */
class MemberSelectionList(
    val context: Context,
    val members: PersonInAppSearchResultStore,
    val selectionItemsStore: ChatMemberSelectionItemsObservable
) : ChatMemberSelectionScreen {
    /**
     * An emission from either source makes observers re-read the list, because a selection change
     * alters the flags without changing the results.
     */
    override fun changes(): Observable<Change> = Observable.merge(members.changes(), selectionItemsStore.changes())

    override fun query(query: String) {
        members.query(query)
    }

    override val size: Int
        get() = members.size

    override fun get(index: Int): ChatMemberSelectionControl {
        val person = members.get(index)
        // Scans the selection store on every get and compares raw id values, giving null when the
        // person is not selected.
        val item = selectionItemsStore.firstOrNull { it.personId.value == person.personId }
        return ChatMemberItem(person, this, item)
    }

    override fun iterator(): Iterator<ChatMemberSelectionControl> {
        return ItemIterator(this)
    }
}
