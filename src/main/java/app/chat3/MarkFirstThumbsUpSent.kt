package app.chat3

import app.model.MessageRecord
import app.model.ThreadRecord
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import app.job.mapping.isMe
import net.dorviria.domain.chat.RoomId
import app.model5.RealmQueries

/**
 * ルーム内で自分が送信したメッセージのうち最初のものが「いいね」であればピン留めする
 */
class MarkFirstThumbsUpSent(@JvmField val roomId : RoomId)
    : Lambda<Unit>(2), (RealmQueries, Realm) -> Unit {
    override fun invoke(realmQueries : RealmQueries, realm : Realm) {
        val sendings = realm.where(MessageRecord::class.java)
        sendings.beginsWith("text", "SENDING/")
        sendings.findAll().deleteAllFromRealm()
        // Without a stored room, an unsaved record with just the id is used instead.
        val targetRoom = realmQueries.findRoom(receiver = realm, roomId = roomId) ?: ThreadRecord().apply { id = roomId.value }

        // Nothing is pinned if the room has no member whose sender is me; a room built here as a fallback has
        // no members.
        targetRoom.invites.filter { it.sender?.isMe ?: false }.firstOrNull()?.let { myLastMessage ->
            if (MessageRecord.ReactionKind.fromRawValue(myLastMessage.status) == MessageRecord.ReactionKind.THUMBS_UP) {
                myLastMessage.pinned = true
            }
        }
    }
}
