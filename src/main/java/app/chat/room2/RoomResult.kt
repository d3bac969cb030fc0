package app.chat.room2

import app.model.ThreadRecord

/**
 * This class is used to represent the possible results of querying a room state.
 */
sealed class RoomResult(val type: Int) {
    /**
     * Each result carries a fixed numeric type: Found 1, Unauthorized 2, Empty 3.
     */
    class Found(@JvmField val room: ThreadRecord) : RoomResult(1)
    object Unauthorized : RoomResult(2)
    object Empty : RoomResult(3)
}
