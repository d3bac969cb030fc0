package net.dorviria.component.services.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.app.SignedInDevice
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A push message as Firebase hands it to the app's messaging service (onMessageReceived with the
 * RemoteMessage built from the message's bundle) on a signed-in device: the service hands it to
 * ProcessFirebaseMessagingWorker, which starts the article worker, which shows its news notification.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EightFirebaseMessagingServiceTest {

    @Test
    fun aPushMessageEndsInItsNotification() {
        val app = SignedInDevice.start()
        val notification = pushed(app, "0:1", "kind" to "430", "id" to "42", "message" to "A trend")
        // The news notification's own view carries the message
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("A trend", shown.findViewById<TextView>(R.id.notification_title).text.toString())
    }

    @Test
    fun aLinkedUsersPostIsHeadedByItsTitle() {
        val app = SignedInDevice.start()
        val extras = pushed(app, "0:2", "kind" to "446", "id" to "43", "message" to "Hanako posted", "body" to "New office").extras
        assertEquals("New office", extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("Hanako posted", extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    /** Hands the service a push message of [fields] and waits for the one notification it ends in. */
    private fun pushed(app: Context, messageId: String, vararg fields: Pair<String, String>): android.app.Notification {
        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("from", "0"); putString("google.message_id", messageId)
            fields.forEach { (key, value) -> putString(key, value) }
        }
        service.onMessageReceived(RemoteMessage(bundle))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(100)
        }
        return notifications.allNotifications.single()
    }

    @After
    fun reset() = SignedInDevice.reset()
}
