/*
 * Checks that RoomStatusMap falls back to InterestResponse.None for a room with no stored status.
 */
package app.chat.room2

import app.chat4.InterestResponse
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Test

class RoomStatusMapTest {

    @Test
    fun aRoomReportsNoneUntilSetAndAgainAfterRemoval() {
        val map = RoomStatusMap()
        // Room 7 reads None before any set, Interested after one, and None again once removeStatus
        // drops it.
        assertEquals(InterestResponse.None, map.getStatus(RoomId(7)))
        map.setStatus(RoomId(7), InterestResponse.Interested)
        assertEquals(InterestResponse.Interested, map.getStatus(RoomId(7)))
        map.removeStatus(RoomId(7))
        assertEquals(InterestResponse.None, map.getStatus(RoomId(7)))
    }
}
