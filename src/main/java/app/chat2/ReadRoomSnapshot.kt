/*
 * Reads a stored room's isVisible flag; RoomReadUpdate passes it on to choose the message page to
 * load.
 */
package app.chat2

import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.domain.chat.RoomId

internal class ReadRoomSnapshot(
    private val roomId: RoomId
) : (RealmQueries, Realm) -> Boolean {

    override fun invoke(
        queries: RealmQueries,
        realm: Realm
    ): Boolean {
        val roomRecord = queries.findRoom(realm, roomId)
        // A missing room throws NullPointerException here.
        return roomRecord!!.isVisible
    }
}
