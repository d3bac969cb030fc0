package app.chat2

import app.job.mapping.isMe
import app.model.MessageRecord
import app.model5.RealmQueries
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import net.dorviria.domain.chat.RoomId

/**
 * Inserts a placeholder stamp message into the room while the send is still running.
 */
class SendStampMessageAction(val stampCode: String, val roomId: RoomId) : Lambda<Unit>(2), Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        // Throws if the room is absent.
        val thread = queries.findRoom(realm, roomId)!!
        val message = MessageRecord()
        // The "SENDING/" prefix marks placeholders so that ClearSendingMessages can find them.
        message.setTitleInternal("SENDING/${System.currentTimeMillis()}")
        message.setLabel(stampCode)
        message.setType(MessageRecord.RecordKind.USER.rawValue)
        message.setFlags(MessageRecord.SendState.SENDING.rawValue)
        message.setTimestamp(System.currentTimeMillis())
        message.setStatus(MessageRecord.ReactionKind.STAMP.rawValue)
        // Throws NoSuchElementException if no comment in the room satisfies isMe.
        message.setSender(thread.getComments().first { it.isMe })
        realm.v(message)
    }
}
