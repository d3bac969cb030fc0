package chat.members

import android.content.Context
import app.chat4.ChatMemberSelectionItemsObservableFactory
import app.chat4.ChatMemberSelectionScreen
import app.chat4.ChatMemberSelectionScreenFactory
import app.sqlite.FullTextSearch
import core.option.Option
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.chat.RoomId

/**
 * Creates the member selection list for a new or an existing chat room
 */
class MemberListFactory(
    /**
     * Context for building the list items
     */
    private val context: Context,

    /**
     * To search for card holders
     */
    private val personFTS: FullTextSearch,

    /**
     * To list card holders when nothing is searched for
     */
    private val personDao: PersonDao,

    /**
     * Supplies the list of members selected so far
     */
    private val chatMemberSelectionItemStoreFactory: ChatMemberSelectionItemsObservableFactory
) : ChatMemberSelectionScreenFactory {
    /**
     * Each call builds a fresh search store, so a new screen starts with empty results until its
     * first query, while the selected items come from the store matching the room option.
     */
    override fun create(forRoom: Option<RoomId>): ChatMemberSelectionScreen {
        val selectedItems = chatMemberSelectionItemStoreFactory.create(forRoom)
        // The search store and the selection store are passed separately so the list can merge
        // their change streams and look up selection per row.
        return MemberSelectionList(context, PersonInAppSearchResultStore(personFTS, personDao), selectedItems)
    }
}
