/*
 * Writes a local placeholder stamp message into the room's Realm: a MessageRecord marked SENDING,
 * labelled with the stamp code and sent by the member flagged as me.
 */
package app.chat2

import app.job.mapping.isMe
import app.model.MessageRecord
import app.model5.RealmQueries
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import net.dorviria.domain.chat.RoomId

class SendStampMessageAction(val stampCode: String, val roomId: RoomId) : Lambda<Unit>(2), Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        // Throws NullPointerException when the room isn't stored.
        val thread = queries.findRoom(realm, roomId)!!
        val message = MessageRecord()
        // ClearSendingMessages later deletes placeholders by this prefix.
        message.text = "SENDING/${System.currentTimeMillis()}"
        message.label = stampCode
        message.type = MessageRecord.RecordKind.USER.rawValue
        message.flags = MessageRecord.SendState.SENDING.rawValue
        message.timestamp = System.currentTimeMillis()
        message.status = MessageRecord.ReactionKind.STAMP.rawValue
        // first throws NoSuchElementException when no member isMe.
        message.sender = thread.members.first { it.isMe }
        realm.copyToRealm(message)
    }
}
