package net.dorviria.component.chat.ui.rooms

import android.widget.FrameLayout
import app.chat.room2.RoomResult
import app.items.ItemIterator
import app.items.ItemList
import app.model.ThreadRecord
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ChatRoomsAdapterTest {

    private class Rooms(val rooms: List<RoomResult>) : ItemList<RoomResult> {
        override fun changes(): Observable<ItemList.Change> = Observable.never()
        override fun get(index: Int) = rooms[index]
        override val size get() = rooms.size
        override fun iterator() = ItemIterator(this)
    }

    private val opened = mutableListOf<String>()
    private val actions = object : ChatRoomsAdapter.RoomActions {
        override fun openRoom(room: ThreadRecord) { opened += "room ${room.id}" }
        override fun openArchiveMenu(room: ThreadRecord) { opened += "archive ${room.id}" }
        override fun openPlayStore() { opened += "store" }
    }

    private fun room(id: Long, kind: ThreadRecord.ThreadKind) =
        RoomResult.Found(ThreadRecord().apply { this.id = id; role = kind.rawValue; title = "room$id" })

    @Test
    fun tapsOpenTheRoomLongTapsTheArchiveMenuAndUnknownKindsTheStore() {
        val adapter = ChatRoomsAdapter(Rooms(listOf(room(1, ThreadRecord.ThreadKind.GROUP), room(2, ThreadRecord.ThreadKind.UNKNOWN))), actions, true)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val known = adapter.onCreateViewHolder(parent, 1).also { adapter.onBindViewHolder(it, 0) }
        val unknown = adapter.onCreateViewHolder(parent, 1).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("room1", known.titleView.text.toString())
        known.itemView.performClick()
        known.itemView.performLongClick()
        unknown.itemView.performClick()
        assertEquals(listOf("room 1", "archive 1", "store"), opened)
    }
}
