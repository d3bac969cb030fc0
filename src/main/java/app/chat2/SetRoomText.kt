/*
 * Sets the note of the stored room with the given id to the text, and throws IllegalStateException
 * when no such room is found.
 */
package app.chat2

import app.model5.RealmQueries
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import net.dorviria.domain.chat.RoomId

class SetRoomText(val roomId: RoomId, val text: String) : Lambda<Unit>(2), Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        (queries.findRoom(realm, roomId) ?: throw IllegalStateException("ChatRoom with id $roomId doesn't exist.")).note = text
    }
}
