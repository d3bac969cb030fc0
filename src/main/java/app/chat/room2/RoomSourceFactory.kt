/*
 * Creates a new RoomSource for each room id; all of them share the one injected RealmProvider.
 */
package app.chat.room2

import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

class RoomSourceFactory constructor(
    private val realmManager: RealmProvider,
) {
    fun createRoomSource(roomId: RoomId) = RoomSource(roomId, realmManager)
}
