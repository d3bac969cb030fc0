/*
 * Checks that ChatItemComparator puts rooms with unread messages ahead of rooms with none.
 */
package app.chat.room2

import app.model.ThreadRecord
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatItemComparatorTest {
    private fun room(id: Long, unread: Int) = ThreadRecord().apply { this.id = id; this.unread = unread }

    @Test
    fun roomsWithUnreadMessagesComeFirst() {
        val rooms = listOf(room(1, 0), room(2, 3), room(3, 0), room(4, 1))
        val sorted = rooms.sortedWith(ChatItemComparator<Any>())
        // Unread counts 3 and 1 put rooms 2 and 4 first, and sortedWith is stable, so the read
        // rooms 1 and 3 keep their input order.
        assertEquals(listOf(2L, 4L, 1L, 3L), sorted.map { it.id })
    }
}
