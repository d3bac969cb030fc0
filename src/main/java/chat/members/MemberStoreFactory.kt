package chat.members

import app.chat4.ChatMemberSelectionItemsObservable
import app.chat4.ChatMemberSelectionItemsObservableFactory
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.map
import app.model5.RealmProvider
import app.persons.PersonsList
import app.chat4.ChatMemberSelectionItem
import core.option.None
import core.option.Option
import core.option.Some
import net.dorviria.domain.chat.RoomId
import supply.Supplier

/**
 * Chooses the selection source by whether a room id is given.
 */
class MemberStoreFactory(
    /**
     * Supplies the list of selected items
     */
    private val selectedItemsStoreProvider: Supplier<SelectedItemsStore>,

    /**
     * To find visitors to the selected room in add-member mode
     */
    private val realmManager: RealmProvider
) : ChatMemberSelectionItemsObservableFactory {
    /**
     * None gives the stored selection alone; Some prepends the room's visitors to it.
     */
    override fun create(forAddingMembersToChatroom: Option<RoomId>): ChatMemberSelectionItemsObservable {
        return when (forAddingMembersToChatroom) {
            // We're deciding on the room's initial members
            is None -> selectedItemsStoreProvider.get()

            // We're adding members to an existing room
            is Some -> RoomVisitorsStore(forAddingMembersToChatroom, this)
        }
    }

    /**
     * Lists visitors to a selected room, followed by the previously selected ones
     */
    class RoomVisitorsStore(
        roomId: Option<RoomId>,
        factory: MemberStoreFactory
    ) : ChatMemberSelectionItemsObservable, ItemList<ChatMemberSelectionItem> {
        /**
         * Visitors to the room, which cannot be removed, followed by the selected items
         */
        private val items = ConcatenatedList(
            listOf(
                map(
                    PersonsList("ID_CHAT_ROOM_VISITORS/${(roomId as Some<RoomId>).value.value}", factory.realmManager),
                    { person -> ChatMemberSelectionItem(person.getPersonId(), person.uuid, false) }
                ),
                factory.selectedItemsStoreProvider.get()
            )
        )

        /**
         * Size, index and change stream all come from the concatenation, visitors first.
         */
        override fun changes() = items.changes()

        override val size: Int
            get() = items.size

        override fun get(index: Int) = items.get(index)

        override fun iterator(): Iterator<ChatMemberSelectionItem> {
            return ItemIterator(items)
        }
    }
}
