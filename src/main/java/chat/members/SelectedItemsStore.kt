/*
 * Exposes the person ids stored in preferences as a list of selection items. It reads the
 * preferences afresh on every size and get. A change is signalled whenever the member-list key is
 * written, so observers re-read the items.
 */
package chat.members

import app.preferences.SharedKey
import app.chat4.ChatMemberSelectionItem
import app.chat4.ChatMemberSelectionItemsObservable
import app.items.ItemIterator
import app.items.ItemList.Change
import app.items.ItemList.Change.Unchanged
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Observable
import app.rx.dispatch.ObservableExtensions
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

/**
 * Keeps track of the members selected so far, as stored in the preferences
 */
class SelectedItemsStore(
    private val sharedPreferences: AppPreferences,
    private val personDao: PersonDao
) : ChatMemberSelectionItemsObservable {
    override fun changes(): Observable<Change> {
        // Only writes to the member-list key pass the filter, each mapped to Unchanged, with one
        // emitted first so a new subscriber reads at once.
        return ObservableExtensions.dispatch(
            sharedPreferences.observeChanges()
                .filter { it.second == SharedKey.SHARED_KEY_CHECK_ROOM_MEMBERS_LIST.name }
                .map<Change> { Unchanged }
                .startWithItem(Unchanged)
        )
    }

    override val size: Int
        get() {
        return sharedPreferences.getCheckRoomMembers().size
    }

    override fun get(index: Int): ChatMemberSelectionItem {
        // Reads the whole stored list on each call, so size and get can disagree if the key is
        // written between them.
        val personId = sharedPreferences.getCheckRoomMembers()[index]
        val id = PersonId(personId)
        // The !! makes a missing person row fail with a NullPointerException instead of yielding
        // an item.
        val person = personDao.getPerson(personId, false)!!
        val card = person.firstCard
        // The third argument is true here, where room visitors built in MemberStoreFactory pass
        // false.
        return ChatMemberSelectionItem(id, card.fullName, true)
    }

    override fun iterator(): Iterator<ChatMemberSelectionItem> {
        return ItemIterator(this)
    }
}
