/*
 * Opens news details the way a user does from the main screen's news list, presses each detail's
 * own controls, and checks the next started activity and the in-process server's tables.
 * openDetail logs in, follows the intent the main screen started, waits for the list to fill and
 * builds whichever activity the tapped row starts. The row helper lays the RecyclerView out on
 * every polling pass so that a holder exists for the asked position. Two tests start instead from
 * a push message given to the messaging service and follow the notification's saved intent.
 */
package net.dorviria.component.main.news

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.news.CardUpdateRemindActivity
import net.dorviria.ui.news.ServiceMessageDetailActivity
import net.dorviria.ui.splash.SplashActivity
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

/** What the news details' own buttons do, each opened from the main screen's news list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class NewsDetailActionsTest {

    /**
     * JUnit runs this after every test, failed ones included, so each test's logIn begins from
     * TestApp's reset.
     */
    @After
    fun reset() = TestApp.reset()

    /** The detail the news list's row at [position] opens, once the list holds the data file's 8 news and 1 service message. */
    private fun openDetail(position: Int): Activity {
        // The result is cast because openNews belongs to MainActivity. Robolectric only records
        // started intents, so the news screen is built by hand from the recorded one.
        val main = TestApp.logIn() as MainActivity
        main.openNews()
        val news = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = news.findViewById<RecyclerView>(R.id.news_list)
        // Waits up to 300 idle passes for at least 9 items, the 8 news and 1 service message. If
        // they never come, the loop just ends and the row lookup fails instead.
        for (i in 0 until 300) if (list.adapter!!.itemCount >= 9) break else TestApp.idle()
        row(list, position).performClick()
        // Each row opens a different class, so the class is read from the started intent's
        // component and loaded by name. The cast is unchecked because Class.forName returns
        // Class<*>.
        val intent = shadowOf(news).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The list's row at [position], laid out once the list's changes (they come in the background) have settled. */
    private fun row(list: RecyclerView, position: Int, ready: (android.view.View) -> Boolean = { true }): android.view.View {
        // Each pass idles, then measures with unspecified specs and lays the list out at 1080 by
        // 5000 so holders bind for the positions that fit. A row is returned only once ready
        // accepts it as well.
        for (i in 0 until 300) {
            TestApp.idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf(ready)?.let { return it }
        }
        // Reached after 300 passes with no accepted holder.
        throw AssertionError("no row $position")
    }

    @Test
    fun theCardUpdateReminderSendsTheAnswerAndStartsOver() {
        // The cast fails unless row 1 opens the card update reminder.
        val remind = openDetail(1) as CardUpdateRemindActivity
        remind.findViewById<Button>(R.id.acceptButton).performClick()
        // Finishing follows the click only later, so the loop idles until it does.
        for (i in 0 until 300) if (remind.isFinishing) break else TestApp.idle()
        assertTrue(remind.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(remind).nextStartedActivity.component!!.className)
        // the answer (2: accept) is stored for the user's own person
        val state = Server.start().state
        // The state's monitor is held while reading, as other server reads in these tests do, and
        // the newest row is taken.
        val row = synchronized(state) { state.table("card_update_requests").last() }
        assertEquals(101L, row.path("person_id").asLong())
        assertEquals("2", row.path("request_update_kind").asText())
    }

    @Test
    fun aLinkedUserOpensTheirProfile() {
        val linked = openDetail(0)
        val list = linked.findViewById<RecyclerView>(R.id.linked_user_list)
        // Row 1 is taken only once it holds a name view, so a holder of another layout at that
        // position is not used.
        val row = row(list, 1) { it.findViewById<TextView>(R.id.name) != null }
        assertEquals("Ken Tanaka", row.findViewById<TextView>(R.id.name).text.toString())
        row.performClick()
        val intent = shadowOf(linked).nextStartedActivity
        assertEquals(ProfileCardDetailActivity::class.java.name, intent.component!!.className)
        // The profile receives the person as a PersonId parcelable under this extra key.
        assertEquals(103L, intent.getParcelableExtra<PersonId>("RECEIVE_KEY_PERSON_ID")!!.value)
    }

    @Test
    fun aServiceMessageShowsItsTitleAndBody() {
        val detail = openDetail(2) as ServiceMessageDetailActivity
        assertEquals("New: card scanning in bulk", detail.findViewById<TextView>(R.id.service_message_detail_title_text).text.toString())
        // The body goes through loadDataWithBaseURL, whose data the WebView shadow keeps.
        assertEquals("<p>Scan many cards at once.</p>",
            shadowOf(detail.findViewById<WebView>(R.id.service_message_detail_webview)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun aServiceMessageNotificationOpensTheMessageAndBackStartsTheApp() {
        val main = TestApp.logIn()
        main.applicationInfo.processName = main.packageName // a device names the app's process, WorkManager runs there
        // The service is created directly and given a bundle carrying the kind, id 701 and the
        // message text that the detail is checked against below.
        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:3")
            putString("kind", "1000"); putString("id", "701"); putString("message", "New: card scanning in bulk")
        }))
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        val id = main.resources.getInteger(R.integer.notification_id_service_message)
        // Posting happens off the call, so the loop polls up to 300 passes for the notification
        // under the resource id.
        for (i in 0 until 300) if (notifications.getNotification(id) != null) break else TestApp.idle()
        // the tap: the message fetched for the notification (the server counts it read)
        val intent = shadowOf(notifications.getNotification(id).contentIntent).savedIntent
        // The PendingIntent's saved intent is unwrapped and the detail is built from it, as a tap
        // would do.
        val detail = Robolectric.buildActivity(ServiceMessageDetailActivity::class.java, intent).setup().get()
        assertEquals("New: card scanning in bulk", detail.findViewById<TextView>(R.id.service_message_detail_title_text).text.toString())
        assertEquals("<p>Scan many cards at once.</p>",
            shadowOf(detail.findViewById<WebView>(R.id.service_message_detail_webview)).lastLoadDataWithBaseURL.data)
        val state = Server.start().state
        // Opening the message records id 701 as read on the server.
        assertEquals(701L, synchronized(state) { state.table("service_message_reads").last().path("service_message_id").asLong() })
        // Back starts the app over from the splash screen
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(detail.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNewsSettingsItemOpensTheNotificationSettings() {
        val main = TestApp.logIn() as MainActivity
        main.openNews()
        val news = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(shadowOf(news).clickMenuItem(R.id.action_news_config))
        TestApp.idle()
        // the menu: push notification settings, mail settings
        val menu = (news as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().dialog as AlertDialog
        // Item 0 is clicked with no item view, which is enough for the list's click listener.
        menu.listView.performItemClick(null, 0, 0)
        TestApp.idle()
        val intent = shadowOf(news).nextStartedActivity
        assertEquals(NotificationSettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(NotificationSettingActivity::class.java, intent).setup().get()
        // Only checks that some page was loaded into the settings WebView.
        assertTrue(shadowOf(settings.findViewById<WebView>(R.id.web_view)).lastLoadedUrl != null)
    }
}
