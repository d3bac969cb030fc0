/*
 * Builds, for each chat room, a read-only person list backed by a related-user list keyed by the
 * room id. The inner list forwards changes, size, indexing and iteration to that backing list.
 */
package chat.members

import app.chat4.FenraBexPreviewObservable
import app.chat4.FenraBexPreviewObservableFactory
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.person2.PersonIdentity.PersonListItem
import app.related.RelatedUserList
import net.dorviria.domain.chat.RoomId

class RoomVisitorsFactory(
    private val realmManager: RealmProvider
) : FenraBexPreviewObservableFactory {
    /**
     * Each call builds a new list, and nothing is cached per room.
     */
    override fun create(roomId: RoomId): FenraBexPreviewObservable {
        return RoomVisitorsList(this, roomId)
    }

    class RoomVisitorsList(
        factory: RoomVisitorsFactory,
        id: RoomId
    ) : FenraBexPreviewObservable, ItemList<PersonListItem> {
        /**
         * The key joins a fixed prefix with the room id's value, the same key form
         * MemberStoreFactory uses for its PersonsList.
         */
        private val items = RelatedUserList(factory.realmManager, "ID_CHAT_ROOM_VISITORS/${id.value}")
        override fun changes() = items.changes()
        override val size: Int
            get() = items.size

        override fun get(index: Int): PersonListItem {
            return items.get(index)
        }

        override fun iterator(): Iterator<PersonListItem> {
            return ItemIterator(items)
        }
    }
}
