/*
 * Applies one room's JSON inside a Realm write. The room is mapped, removed from the visibility
 * list matching its isVisible flag and relinked. For group and private rooms, the visitor record
 * is then rebuilt from the room's participants. RoomRepository and ActionConsumer case 0 both run
 * it through writeTransaction.
 */
package app.chat3

import app.model5.RealmQueries
import app.job.mapping.RoomJsonMapper
import app.job.mapping.kindOf
import app.model.Team as ChatRoomVisitors
import app.model.ThreadRecord
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.domain.chat.RoomId

class RoomMessageUpdate(val node: JsonNode, val roomId: RoomId, val owner: RoomRepository) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        val db = p1
        val realm = p2
        val room = RoomJsonMapper.toConversation(realm, node)
        val oldList = db.findVisibilityList(realm, room.isVisible)
        // Removal is skipped when no such list is stored.
        oldList?.let { db.removeRoomFromList(oldList, room) }
        db.relinkRooms(room)

        when (room.kindOf()) {
            ThreadRecord.ThreadKind.GROUP, ThreadRecord.ThreadKind.PRIVATE -> {
                // A missing record is created with an id built from the room id.
                val visitors = db.findChatRoomVisitors(realm, roomId.value)
                        ?: ChatRoomVisitors().apply { id = "ID_CHAT_ROOM_VISITORS/" + roomId.value }
                // Members are replaced, not merged. Participants without a profile are left out of
                // members but still counted, so 3 participants with 2 profiles give 2 members and
                // a count of 3.
                visitors.members = RealmList()
                visitors.members.addAll(room.participants.mapNotNull { it.profile })
                visitors.count = room.participants.size
                realm.copyToRealmOrUpdate(visitors)
            }
            ThreadRecord.ThreadKind.CORPORATION, ThreadRecord.ThreadKind.UNKNOWN -> {
                // Nothing to store for these kinds
            }
        }
    }
}
