/*
 * Write step that stores a room reply, takes that room out of one visibility list, then relinks
 * rooms; AddRoomMembersUseCase runs it per reply.
 */
package app.chat2

import app.job.mapping.RoomJsonMapper
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

internal class SaveMessageJson(
    private val node: JsonNode
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(
        queries: RealmQueries,
        realm: Realm
    ) {
        val conversation = RoomJsonMapper.instance.toConversation(realm, node)
        // The list chosen is the one whose isOpen equals conversation.muted; when none exists,
        // only the relinking happens.
        val currentList = queries.findVisibilityList(realm, isOpen = conversation.muted)
        currentList?.let {
            queries.removeRoomFromList(it, conversation)
        }
        queries.relinkRooms(conversation)
    }
}
