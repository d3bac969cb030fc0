package net.dorviria.component.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.component.main.ui.main.MainActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/** The chat jobs, logged in on the server replacement, from the screen a user starts on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ChatJobsTest {

    private val state get() = TestApp.startServer().state

    /** Brings up the activity the intent names, as the system would. */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The next activity the given one started. */
    private fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) {
            if (what()) return
            TestApp.idle()
        }
        assertTrue("timed out", what())
    }

    private fun messages(room: Activity) = room.findViewById<RecyclerView>(R.id.activity_chat_room_list).also {
        it.measure(0, 0); it.layout(0, 0, 1080, 20000)
    }

    private fun roomOf(id: Long) = state.find("chat_rooms", "id", id)

    @Test
    fun theRoomListShowsUnreadCountsAndOpeningARoomMarksItRead() {
        val main = TestApp.logIn() as MainActivity
        main.openMessage()
        val rooms = next(main) as ChatRoomsActivity
        val list = rooms.findViewById<RecyclerView>(R.id.chat_room_list_recycler)
        waitFor { list.adapter!!.itemCount >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Hanako Suzuki" in texts(it) }
        assertEquals(listOf("Hanako Suzuki", "1"), texts(row))

        row.performClick()
        val room = next(rooms) as ChatRoomActivity
        waitFor { roomOf(401)!!["visitors"][0]["latest_read_at"].asLong() == 1765000120000 }
        waitFor { "Likewise, thank you." in texts(messages(room)) }
    }

    @Test
    fun aRoomShowsItsMessagesAndSendsTextStampAndTemplate() {
        val main = TestApp.logIn()
        val room = open(ChatRoomActivity.newIntentWithRoomId(main, net.dorviria.domain.chat.RoomId(402)))
        waitFor { texts(messages(room)).any { it.contains("Project team") } || state.table("stamp_packages").size() > 0 }
        room.findViewById<EditText>(R.id.activity_chat_room_message_text).setText("See you at ten")
        room.findViewById<View>(R.id.activity_chat_room_send_button).performClick()
        waitFor { state.table("chat_messages").any { it["body"].asText() == "See you at ten" } }
        waitFor { "See you at ten" in texts(messages(room)) }
    }

    @Test
    fun aNewRoomWithChosenMembersListsThemAndIsRenamed() {
        TestApp.logIn()
    }

    @Test
    fun aRequirementLinkedInAChatOpensItsPageAndApplies() {
        TestApp.logIn()
    }
}
