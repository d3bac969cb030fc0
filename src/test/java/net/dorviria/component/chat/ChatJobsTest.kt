package net.dorviria.component.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import net.dorviria.common.component.worker.ReceiveChatMessageWorker
import notification.type.NotificationType
import net.dorviria.app.TestApp
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.domain.chat.RoomId
import net.eightapp.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import server.Server

/** The chat jobs, logged in on the server replacement, from the screen a user starts on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ChatJobsTest {
    @org.junit.After
    fun reset() = net.dorviria.app.TestApp.reset()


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
        for (i in 0 until 300) {
            if (what()) return
            TestApp.idle()
        }
        assertTrue("timed out", what())
    }

    /** The list laid out tall enough to hold its rows. */
    private fun laidOut(list: RecyclerView) = list.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 20000)
    }

    private fun messages(room: Activity) = laidOut(room.findViewById(R.id.activity_chat_room_list))

    private fun roomOf(id: Long) = state.find("chat_rooms", "id", id)

    @Test
    fun theRoomListShowsUnreadCountsAndOpeningARoomMarksItRead() {
        val main = TestApp.logIn() as MainActivity
        main.openMessage()
        val rooms = next(main) as ChatRoomsActivity
        val list = rooms.findViewById<RecyclerView>(R.id.chat_room_list_recycler)
        waitFor { list.adapter!!.itemCount >= 2 }
        laidOut(list)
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
        val room = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(402)))
        val sent = { body: String -> state.table("chat_messages").any { it["room_id"].asLong() == 402L && it["body"].asText() == body } }
        waitFor { "Project team" in texts(room.findViewById(R.id.tool_bar)) }
        val input = room.findViewById<EditText>(R.id.activity_chat_room_message_text)
        val send = room.findViewById<View>(R.id.activity_chat_room_send_button)
        input.setText("See you at ten")
        send.performClick()
        waitFor { sent("See you at ten") && "See you at ten" in texts(messages(room)) }

        // A stamp: the stamp packages' first page, a stamp tapped (the first one chosen is sent at once, its preview hidden).
        room.findViewById<View>(R.id.activity_chat_room_stamp_icon).performClick()
        waitFor { (room.findViewById<RecyclerView>(R.id.stamp_list)?.adapter?.itemCount ?: 0) == 2 }
        val stamps = room.findViewById<RecyclerView>(R.id.stamp_list)
        laidOut(stamps)
        stamps.getChildAt(1).performClick()
        waitFor { state.table("chat_messages").any { it["room_id"].asLong() == 402L && it["stamp_code"].asText() == "thanks" } }
        // a second stamp from its preview, then a thumbs-up (the empty input's icon)
        val kinds = { state.table("chat_messages").filter { it["room_id"].asLong() == 402L }.map { it["content_type"].asInt() } }
        stamps.getChildAt(0).performClick()
        room.findViewById<View>(R.id.stamp_preview_image).performClick()
        waitFor { kinds().count { it == 3 } == 3 }
        room.findViewById<View>(R.id.activity_chat_room_thumb_up_icon).performClick()
        waitFor { 2 in kinds() }

        // The template: edited on its screen, then put into the input and sent.
        room.findViewById<View>(R.id.activity_chat_room_template_icon).performClick()
        room.findViewById<View>(R.id.part_chat_template_edit).performClick()
        val edit = next(room) as EditChatTemplateActivity
        edit.findViewById<EditText>(R.id.chat_template).setText("Thank you for your time.")
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        room.findViewById<View>(R.id.part_chat_template_text).performClick()
        assertEquals("Thank you for your time.", input.text.toString())
        send.performClick()
        waitFor { sent("Thank you for your time.") }

        // reopened, the group room (stored now) is titled with its name, not a member's
        room.finish()
        // (meanwhile the room's other member sends a thumbs-up)
        state.table("chat_messages").add(Server.JSON.readTree("""{"id": "506", "room_id": 402, "person_id": 103, "kind": 1, "content_type": 2, "body": "", "stamp_code": "", "post_at": ${System.currentTimeMillis() + 1000}}"""))
        val again = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(402)))
        repeat(20) { TestApp.idle() }
        assertEquals("Project team", again.findViewById<TextView>(R.id.tool_bar_title).text.toString())
        // each row shows its own content only: a text no image, a stamp its stamp, a thumbs-up its placeholder
        val shown = { messages(again).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) } }.mapNotNull(::shown) }
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown().count { "stamp" in it } >= 3 }
        assertEquals(listOf("stamp", "See you at ten", "stamp", "stamp", "thumbs-up", "Thank you for your time.", "thumbs-up"), shown())
    }

    /** A typed draft keeps the reply templates hidden: they are offered only for an empty input. */
    @Test
    fun aTypedDraftKeepsTheReplyTemplatesHidden() {
        val main = TestApp.logIn()
        val room = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(402)))
        waitFor { "Project team" in texts(room.findViewById(R.id.tool_bar)) }
        room.findViewById<EditText>(R.id.activity_chat_room_message_text).setText("See you at ten")
        repeat(10) { TestApp.idle() }
        assertEquals(View.GONE, room.findViewById<View>(R.id.hiring_requirements_reply_template_area).visibility)
    }

    /** What a message row shows: its text and its images (blank when one has no art); null for other rows. */
    private fun shown(row: View): String? = if (row.findViewById<View>(R.id.message_stamp_image) == null) null else
        listOf(R.id.message_text to "", R.id.message_stamp_image to "stamp", R.id.message_thumbs_up_stamp to "thumbs-up", R.id.message_thumbs_up to "thumbs-up")
            .map { (id, name) -> row.findViewById<View>(id) to name }.filter { (view, _) -> view.visibility == View.VISIBLE }
            .joinToString(" + ") { (view, name) -> if (view is TextView) view.text.toString() else if ((view as ImageView).drawable != null && view.width > 0) name else "blank" }

    /** Taps the first link in the text view, as a finger lifted on it. */
    private fun tapLink(view: TextView) {
        val offset = view.text.indexOf("http") + 2
        val line = view.layout.getLineForOffset(offset)
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        view.movementMethod.onTouchEvent(view, view.text as android.text.Spannable, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun textView(root: View, part: String): TextView? = when (root) {
        is TextView -> root.takeIf { part in it.text.toString() }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), part) }
        else -> null
    }

    @Test
    fun aNewRoomWithChosenMembersListsThemAndIsRenamed() {
        val main = TestApp.logIn()
        val room = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(403)))
        waitFor { "Ken Tanaka" in texts(room.findViewById(R.id.tool_bar)) }
        room.invalidateOptionsMenu()
        // the menu's icon: the member's photo in place of the placeholder
        waitFor { room.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).menu.findItem(ChatRoomActivity.MenuType.PROFILE.menuId)
            ?.actionView?.findViewById<ImageView>(R.id.message_photo_icon)?.drawable is android.graphics.drawable.BitmapDrawable }
        room.onOptionsItemSelected(RoboMenuItem(ChatRoomActivity.MenuType.PROFILE.menuId))
        val members = next(room) as ChatMembersActivity
        waitFor { members.supportActionBar!!.title!!.endsWith("(2)") }
        members.onOptionsItemSelected(RoboMenuItem(R.id.menu_chat_members))
        val select = next(members) as SelectChatMemberActivity
        val list = select.findViewById<RecyclerView>(R.id.list_view)
        val rows = { (0 until list.adapter!!.itemCount).map { list.adapter!!.createViewHolder(list, 0).also { h -> list.adapter!!.bindViewHolder(h, it) }.itemView } }
        waitFor { rows().any { "Hanako Suzuki" in texts(it) } }
        rows().first { "Hanako Suzuki" in texts(it) }.findViewById<View>(R.id.checkbox).performClick()
        waitFor { select.selectedChatMembersStore.size == 1 }
        waitFor { "Hanako Suzuki" in texts(select.findViewById(R.id.selected_persons_container)) }
        select.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitFor { shadowOf(select).peekNextStartedActivity() != null }

        // The new group room (the user, the chosen person and the room's member) opens; renamed from its title.
        val group = next(select) as ChatRoomActivity
        val created = state.table("chat_rooms").last()
        assertEquals(setOf(101L, 102L, 103L), created["visitors"].map { it["person_id"].asLong() }.toSet())
        waitFor { "Hanako Suzuki, Ken Tanaka" in texts(group.findViewById(R.id.tool_bar)) || "Ken Tanaka, Hanako Suzuki" in texts(group.findViewById(R.id.tool_bar)) }
        group.findViewById<View>(R.id.tool_bar_title_area).performClick()
        val rename = next(group) as EditChatRoomNameActivity
        rename.findViewById<EditText>(R.id.edit_text).setText("Hiring talk")
        rename.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        waitFor { created["name"].asText() == "Hiring talk" && rename.isFinishing }
        waitFor { "Hiring talk" in texts(group.findViewById(R.id.tool_bar)) }
    }

    @Test
    fun aRequirementLinkedInAChatOpensItsPageAndApplies() {
        val main = TestApp.logIn()
        val room = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(403)))
        waitFor { textView(messages(room), "requirements/req7hash") != null }
        tapLink(textView(messages(room), "requirements/req7hash")!!)
        val page = next(room) as HiringRequirementsWebViewActivity
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.activity_hiring_requirements_webview))
        waitFor { web.lastLoadDataWithBaseURL?.data?.contains("Android engineer") == true }
        // The page's entry link, as the web view starts loading it.
        val entry = Regex("href=\"([^\"]+)\"").find(web.lastLoadDataWithBaseURL.data)!!.groupValues[1]
        web.webViewClient.onPageStarted(page.findViewById(R.id.activity_hiring_requirements_webview), entry, null)
        waitFor { state.find("requirements", "id", 7)!!["entries"].any { it.asLong() == 101L } }
    }

    @Test
    fun twoScreensOfOneRoomCloseOneAfterTheOther() {
        val main = TestApp.logIn()
        // the errors that the app's handler (set anew with each test's application) relays as a crash
        val errors = mutableListOf<Throwable>()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { if (it !is io.reactivex.rxjava3.exceptions.UndeliverableException) errors += it }
        val screens = List(2) { Robolectric.buildActivity(ChatRoomActivity::class.java, ChatRoomActivity.newIntentWithRoomId(main, RoomId(403))).setup() }
        screens.forEach { screen -> waitFor { textView(messages(screen.get()), "requirements/req7hash") != null } }
        // the first closed drops the room's previews (on an io thread); the second's list follows, then sends and shows
        screens[0].pause().stop().destroy()
        screens[1].get().findViewById<EditText>(R.id.activity_chat_room_message_text).setText("Still here")
        screens[1].get().findViewById<View>(R.id.activity_chat_room_send_button).performClick()
        waitFor { "Still here" in texts(messages(screens[1].get())) }
        screens[1].pause().stop().destroy()
        waitFor { state.table("chat_messages").any { it["room_id"].asLong() == 403L && it["body"].asText() == "Still here" } }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aThumbsUpFromAChatNotificationIsSentToTheRoom() {
        val main = TestApp.logIn()
        // What the push message's processing enqueues for a chat message with its body.
        WorkManager.getInstance(main).enqueue(
            OneTimeWorkRequest.Builder(ReceiveChatMessageWorker::class.java).setInputData(
                Data.Builder().putString("RECEIVE_KEY_MESSAGE", "Lunch today?").putLong("RECEIVE_KEY_ROOM_ID", 402)
                    .putInt("RECEIVE_KEY_NOTIFICATION_KIND", NotificationType.EIGHT_MESSAGE_WITH_BODY.value).build()
            ).build()
        )
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        waitFor { notifications.getNotification(402) != null }
        // the room the push's latest-messages work stored (a thumbs-up is recorded in its room before it is sent)
        val database = app.di.ComponentHolder.getComponent().transactionRunner
        waitFor { database.readQuery { realm -> findRoom(realm, RoomId(402)) != null } }
        notifications.getNotification(402).actions[0].actionIntent.send()
        waitFor { state.table("chat_messages").any { it["room_id"].asLong() == 402L && it["content_type"].asInt() == 2 } }
        // the worker then tells of it (posted to the main thread)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.v8_notification_action_thumbs_up_complete) }
    }

    @Test
    fun emptyFieldsSendNothingAndRefusedRequestsCloseOrTell() {
        val main = TestApp.logIn()
        val count = state.table("chat_messages").size()
        val room = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(402)))
        waitFor { "Project team" in texts(room.findViewById(R.id.tool_bar)) }
        room.findViewById<View>(R.id.activity_chat_room_send_button).performClick()
        TestApp.idle()
        assertEquals(count, state.table("chat_messages").size())
        // A blank room name cannot be saved.
        room.findViewById<View>(R.id.tool_bar_title_area).performClick()
        val rename = next(room) as EditChatRoomNameActivity
        rename.findViewById<EditText>(R.id.edit_text).setText("  ")
        TestApp.idle()
        assertFalse(shadowOf(rename).optionsMenu.findItem(R.id.menu_done).isEnabled)

        // A room the user is not in closes; an unknown requirement page tells of the error, an expired one of its end.
        val unknown = open(ChatRoomActivity.newIntentWithRoomId(main, RoomId(999)))
        waitFor { unknown.isFinishing }
        val missing = open(HiringRequirementsWebViewActivity.newIntent(main, "nohash")) as HiringRequirementsWebViewActivity
        waitFor { missing.supportFragmentManager.findFragmentByTag("DIALOG_TAG_ERROR") != null }
        val expired = open(HiringRequirementsWebViewActivity.newIntent(main, "req8hash")) as HiringRequirementsWebViewActivity
        expired.entryRequirementUseCase.execute("8")
        waitFor { expired.supportFragmentManager.findFragmentByTag("DIALOG_TAG_APPLIED") != null }
        assertTrue(state.find("requirements", "id", 8)!!["entries"].isEmpty)
    }
}
