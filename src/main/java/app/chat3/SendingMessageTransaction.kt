/*
 * Inserts a placeholder user message in the SENDING state for a room, inside a Realm write.
 */
package app.chat3

import app.model5.RealmQueries
import app.job.mapping.isMe
import app.model.MessageRecord
import io.realm.Realm
import net.dorviria.domain.chat.RoomId

class SendingMessageTransaction(val body: String,
                                val roomId: RoomId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        val db = p1
        val realm = p2
        // Throws if the room is not stored; first also throws if no participant is the current
        // user.
        val room = db.findRoom(realm, roomId)!!
        val message = MessageRecord().apply {
            // text gets a SENDING/ prefix plus the current time in milliseconds, and the message
            // body is stored in reaction.
            text = "SENDING/${System.currentTimeMillis()}"
            reaction = body
            type = MessageRecord.RecordKind.USER.rawValue
            flags = MessageRecord.SendState.SENDING.rawValue
            timestamp = System.currentTimeMillis()
            // status is always TEXT here, whatever kind of message is being sent.
            status = MessageRecord.ReactionKind.TEXT.rawValue
            sender = room.participants.first { it.isMe }
        }
        realm.copyToRealmOrUpdate(message)
    }
}
