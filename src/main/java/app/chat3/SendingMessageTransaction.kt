package app.chat3

import app.model5.RealmQueries
import app.mapper.isMe
import app.model.MessageRecord
import io.realm.Realm
import net.dorviria.domain.chat.RoomId

class SendingMessageTransaction(val body: String,
                                val roomId: RoomId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        val db = p1
        val realm = p2
        // The room must already be stored locally; a missing room throws.
        val room = db.findRoom(realm, roomId)!!
        val message = MessageRecord().apply {
            // The title carries the current time so each pending message gets its own key and
            // copyToRealmOrUpdate does not overwrite an earlier one.
            setTitleInternal("SENDING/${System.currentTimeMillis()}")
            setReaction(body)
            setType(MessageRecord.RecordKind.USER.getRawValue())
            setFlags(MessageRecord.SendState.SENDING.getRawValue())
            setTimestamp(System.currentTimeMillis())
            // Always stored as text, whatever content type the caller passed.
            setStatus(MessageRecord.ReactionKind.TEXT.getRawValue())
            // Throws if the room has no participant matching the current user.
            setSender(room.getParticipants().first { it.isMe() })
        }
        realm.copyToRealmOrUpdate(message)
    }
}
