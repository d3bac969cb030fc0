/*
 * Checks that RoomNameStoreImpl's stream for one room reports each distinct name once.
 */
package app.chat.room2

import net.dorviria.domain.chat.RoomId
import org.junit.Test

class RoomNameStoreImplTest {
    @Test
    fun emitsEachRoomsNameOnceAndNothingAfterRemoval() {
        val store = RoomNameStoreImpl()
        val room = RoomId(1L)
        val names = store.observeName(room).test()
        store.setName(room, "draft")
        store.setName(RoomId(2L), "other room")
        store.setName(room, "draft")
        store.removeName(room)
        // Setting "draft" again, naming room 2 and removing room 1 add no further values.
        names.assertValues("draft")
    }
}
