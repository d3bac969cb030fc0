package net.dorviria.component.services.fcm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.app.TestApp
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity
import net.dorviria.component.people.PeopleScreens
import net.dorviria.ui.news.CardUpdateRemindActivity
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

/** Pushes and reminders that end in a notification, logged in on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PushJobsTest {

    @After
    fun reset() = TestApp.reset()

    /** A chat message push, as Firebase hands it: the chat worker's notification for the room opens the room. */
    @Test
    fun aChatMessagePushNotifiesAndOpensTheRoom() {
        val main = TestApp.logIn()
        main.applicationInfo.processName = main.packageName // a device names the app's process, WorkManager runs there
        Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:3")
            putString("kind", "3000"); putString("room_id", "401"); putString("message", "Hanako Suzuki: See you tomorrow")
        }))
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        PeopleScreens.waitFor { notifications.getNotification(401) != null }
        val shown = notifications.getNotification(401)
        assertEquals("Hanako Suzuki: See you tomorrow", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val room = shadowOf(shown.contentIntent).savedIntent
        assertEquals("net.dorviria.component.chat.ui.room.ChatRoomActivity", room.component!!.className)
    }

    /** A news push (the card update request) for a news row the server holds: the news worker's notification opens the request. */
    @Test
    fun aNewsPushNotifiesAndOpensTheNews() {
        val main = TestApp.logIn()
        main.applicationInfo.processName = main.packageName // a device names the app's process, WorkManager runs there
        Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:4")
            putString("kind", "801"); putString("id", "601"); putString("message", "Update your card: your title changed?")
        }))
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        val id = main.resources.getInteger(R.integer.notification_id_remind_card_update_notification)
        PeopleScreens.waitFor { notifications.getNotification(id) != null }
        val shown = notifications.getNotification(id)
        assertEquals("Update your card: your title changed?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val intent = shadowOf(shown.contentIntent).savedIntent
        val remind = Robolectric.buildActivity(CardUpdateRemindActivity::class.java, intent).setup().get()
        PeopleScreens.waitFor { remind.findViewById<TextView>(R.id.updateMessageText)?.text?.contains("Kaede Systems") == true }
    }

    /**
     * The profile card reminder (InternationalIntroduceActivity opens it): a picked delay sets an
     * alarm, whose broadcast shows the reminder; its tap opens the introduction again.
     */
    @Test
    fun theProfileCardReminderFiresItsNotification() {
        val main = TestApp.logIn()
        val remind = Robolectric.buildActivity(ProfileCardRemindActivity::class.java, Intent(main, ProfileCardRemindActivity::class.java)).setup().get()
        remind.findViewById<android.view.View>(R.id.button_1h).performClick()
        val alarm = shadowOf(main.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 59 * 60 * 1000)
        alarm.operation!!.send()
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        PeopleScreens.waitFor { notifications.getNotification(123) != null }
        val shown = notifications.getNotification(123)
        assertEquals(main.getString(R.string.v8_service_profile_card_remind_notification_message), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(InternationalIntroduceActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
