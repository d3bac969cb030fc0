/*
 * Keeps an interest response for each room in a plain map; getStatus returns InterestResponse.None
 * for rooms that were never set or have been removed.
 */
package app.chat.room2

import app.chat4.InterestResponse
import net.dorviria.domain.chat.RoomId

class RoomStatusMap : RoomStatusStore {
    private val statuses = mutableMapOf<RoomId, InterestResponse>()

    override fun getStatus(roomId: RoomId): InterestResponse {
        return statuses[roomId] ?: InterestResponse.None
    }

    override fun removeStatus(roomId: RoomId) {
        statuses.remove(roomId)
    }

    override fun setStatus(roomId: RoomId, response: InterestResponse) {
        statuses[roomId] = response
    }
}
