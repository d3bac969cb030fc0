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

        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:1")
            putString("kind", "430"); putString("id", "42"); putString("message", "A trend")
        }
        service.onMessageReceived(RemoteMessage(bundle))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(100)
        }
        // The news notification's own view carries the message
        val shown = notifications.allNotifications.single().contentView.apply(app, FrameLayout(app))
        assertEquals("A trend", shown.findViewById<TextView>(R.id.notification_title).text.toString())
    }

    @Test
    fun aLinkedUsersPostIsHeadedByItsTitle() {
        val app = SignedInDevice.start()

        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:2")
            putString("kind", "446"); putString("id", "43"); putString("message", "Hanako posted"); putString("body", "New office")
        }
        service.onMessageReceived(RemoteMessage(bundle))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(100)
        }
        val extras = notifications.allNotifications.single().extras
        assertEquals("New office", extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("Hanako posted", extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    @After
    fun reset() = SignedInDevice.reset()
}
