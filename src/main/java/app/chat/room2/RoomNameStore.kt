package app.chat.room2

import net.dorviria.domain.chat.RoomId
import zb.f_2

/**
 * Keeps an observable display name for each room.
 */
interface RoomNameStore {
    fun observeName(roomId: RoomId): f_2<String>
    fun removeName(roomId: RoomId)
    fun setName(roomId: RoomId, name: String)
}
