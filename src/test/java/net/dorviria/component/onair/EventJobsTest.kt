/*
 * Logs in, finds the feed row that shares an event, and opens the event detail from that row. It
 * checks what the app shows and what it writes to the server's tables. Loads and posts finish
 * asynchronously, so every wait goes through until, which idles the app up to 300 times and then
 * fails. Rows are read by binding every adapter position into new view holders and flattening them
 * with text(), which adds a space after each TextView's text. That is why the expected strings
 * have single spaces between their parts.
 */
package net.dorviria.component.onair

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.component.onair.ui.EventDetailActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Server
import java.time.Duration

/** The event jobs from the start, logged in on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EventJobsTest {

    /**
     * Clears the server rows changed here, such as the removed event or the hide flag.
     */
    @After
    fun reset() = TestApp.reset()

    /**
     * A getter, so Server.start().state is fetched again on every use.
     */
    private val state get() = Server.start().state

    @Test
    fun anEventSharedInTheFeedShowsItsDetailsAndParticipants() {
        val detail = openFeedEvent().get()

        assertEquals("Card exchange meetup", detail.findViewById<TextView>(R.id.title).text.toString())
        // the participant linked to the user (a contact) by name, then the others' count
        assertTrue(text(detail.window.decorView).contains("name and count liked Ken Tanaka 2"))
        assertEquals("Meet the people behind the cards.", detail.findViewById<View>(R.id.event_detail_all_info).findViewById<TextView>(R.id.description).text.toString())
        // the owner first, then the participants: one public, one who hides themselves
        val participants = rows(detail.findViewById<View>(R.id.event_detail_all_info).findViewById(R.id.list))
        // Three rows: the owner and two participants. Only the first two rows are checked by name.
        assertEquals(3, participants.size)
        assertTrue(participants[0].contains("Ken Tanaka"))
        assertTrue(participants[1].contains("Hanako Suzuki"))
    }

    @Test
    fun anEventThatHidesItsParticipantsListsNoneInItsFeedRow() {
        // The flag is set on event 1 before the login inside the assertion, so the feed draws the
        // preview with the flag already set.
        state.find("onair_events", "id", 1).put("hide_participant", true)
        // the owner alone: the preview shows the event's image, no participant list
        assertEquals(View.GONE, feedEventRow(TestApp.logIn()).findViewById<View>(R.id.participant_list).visibility)
    }

    @Test
    fun likeAnEventAndTakeTheLikeBack() {
        val detail = openFeedEvent().get()
        likeButton(detail).performClick()
        // Both conditions are awaited: the like row in the table, then the liked label on the
        // button.
        until { liked() }
        until { likeButton(detail).text.toString() == detail.getString(R.string.on_air_event_detail_liked) }

        likeButton(detail).performClick()
        until { !liked() }
        // The text only has to differ from the liked label; the label for the unliked state is not
        // named in the test.
        until { likeButton(detail).text.toString() != detail.getString(R.string.on_air_event_detail_liked) }
    }

    @Test
    fun takePartInAnEventAndLeaveIt() {
        val detail = openFeedEvent().get()
        // The remind button may be absent, and !! makes the test fail at once if it is.
        remindButton(detail)!!.performClick()
        until { participating() }
        // The button's selected state is what shows participation on screen.
        until { remindButton(detail)?.isSelected == true }

        remindButton(detail)!!.performClick()
        until { !participating() }
        until { remindButton(detail)?.isSelected == false }
    }

    @Test
    fun anEventReportFromTheNewsAndItsArchive() {
        val main = TestApp.logIn() as net.dorviria.component.main.ui.main.MainActivity
        main.openNews()
        val news = Robolectric.buildActivity(net.dorviria.component.main.ui.news.NewsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = news.findViewById<RecyclerView>(R.id.news_list)
        // Each round idles, measures and lays out the list again, until a child row shows the
        // report text. The !! fails if no such row appears within 300 rounds.
        val row = (0 until 300).firstNotNullOfOrNull {
            TestApp.idle()
            // measure(0, 0) passes unspecified size specs. The 8000-pixel layout lets many rows
            // exist as children at once.
            list.measure(0, 0); list.layout(0, 0, 1080, 8000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text(it).contains("watched the Sales Summit report") }
        }!!
        row.performClick()
        TestApp.idle()
        val intent = shadowOf(news).nextStartedActivity
        assertEquals(net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity::class.java.name, intent.component!!.className)
        val report = Robolectric.buildActivity(net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity::class.java, intent).setup().get()
        val watch = report.findViewById<View>(R.id.watch_archive_button)
        until { watch.isEnabled }

        // the archive's dialog, its enter button: the server counts the viewer, the video opens
        watch.performClick()
        TestApp.idle()
        // single() requires exactly one dialog fragment on the report screen.
        val dialog = report.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!
        until { dialog.findViewById<TextView>(R.id.viewing_url_text).text.isNotEmpty() }
        dialog.findViewById<View>(R.id.enter_button).performClick()
        until { state.table("onair_report_views").any { it["report_id"].asLong() == 911L && it["person_id"].asLong() == 101L } }
        var opened: android.content.Intent? = null
        // The shadow's next started activity is read on each round until one appears. Its data
        // must then be the archive video URL.
        until { opened = shadowOf(report).nextStartedActivity; opened != null }
        assertEquals("https://video.example/archive/911", opened!!.dataString)
    }

    @Test
    fun anEventTheServerNoLongerHasClosesItsDetail() {
        val detail = openFeedEvent()
        // The row is removed after the detail has loaded, so the next load of event 1 does not
        // find it.
        state.remove("onair_events", "id", 1)
        // back on the screen, the event is loaded again: not found, the screen says so and closes on OK
        detail.pause().resume()
        var dialog: androidx.fragment.app.DialogFragment? = null
        until {
            dialog = detail.get().supportFragmentManager.findFragmentByTag("DIALOG_EVENT_NOT_FOUND") as androidx.fragment.app.DialogFragment?
            dialog != null
        }
        (dialog!!.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen starts finishing only after OK is pressed.
        until { detail.get().isFinishing }
    }

    /**
     * Like rows and participant rows are matched on the same pair: event 1 and person 101.
     */
    private fun liked() = state.table("onair_event_likes").any { it["event_id"].asLong() == 1L && it["person_id"].asLong() == 101L }

    private fun participating() = state.table("onair_participants").any { it["event_id"].asLong() == 1L && it["person_id"].asLong() == 101L }

    private fun likeButton(detail: Activity) = detail.findViewById<View>(R.id.button_area).findViewById<TextView>(R.id.like_button)

    private fun remindButton(detail: Activity): View? = detail.findViewById<View>(R.id.button_area).findViewById(R.id.remind_button)

    /** The home feed's shared event (post p3), its preview tapped: the event detail it opens, loaded. */
    private fun openFeedEvent(): org.robolectric.android.controller.ActivityController<EventDetailActivity> {
        val main = TestApp.logIn()
        // Tapping the event preview area starts the detail activity.
        feedEventRow(main).findViewById<View>(R.id.event_part).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup()
        // The detail counts as loaded once its title has text.
        until { detail.get().findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return detail
    }

    /** The home feed's shared event's row (post p3), its preview drawn once the event is loaded. */
    private fun feedEventRow(main: Activity): View {
        // Settles, then moves the main looper clock six seconds ahead so delayed posts run before
        // the feed is read.
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // first() fails if no bound row contains the post text.
        val row = holders(main.findViewById(R.id.home_list)).map { it.itemView }.first { text(it).contains("Come to our meetup.") }
        until { text(row).contains("Card exchange meetup") }
        return row
    }

    /**
     * Binds every adapter position into a new holder instead of reading the RecyclerView's
     * children, so rows off screen are included without a layout pass.
     */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }
    }

    private fun rows(list: RecyclerView) = holders(list).map { text(it.itemView) }

    /** Lets the app work until [done] holds (bounded: the background work runs on slow machines too). */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            TestApp.idle()
        }
        // After 300 rounds the condition is checked once more, and the test fails with this
        // message if it still does not hold.
        assertTrue("waited in vain", done())
    }

    /**
     * Ten idle rounds let chained posts settle before the feed is read.
     */
    private fun settle() = repeat(10) { TestApp.idle() }

    /**
     * Recursive: a TextView adds its text and a space, a group joins its children's text in order,
     * and any other view adds nothing. For example, TextViews "A" and "B" in one layout give "A B
     * ".
     */
    private fun text(v: View): String = when {
        v is TextView -> v.text.toString() + " "
        v is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }
}
