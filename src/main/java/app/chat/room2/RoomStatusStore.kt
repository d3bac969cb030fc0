/*
 * Declares how to get, set and remove an interest response for each room ID.
 */
package app.chat.room2

import app.chat4.InterestResponse
import net.dorviria.domain.chat.RoomId

interface RoomStatusStore {
    fun getStatus(roomId: RoomId): InterestResponse
    fun removeStatus(roomId: RoomId)
    fun setStatus(roomId: RoomId, response: InterestResponse)
}
