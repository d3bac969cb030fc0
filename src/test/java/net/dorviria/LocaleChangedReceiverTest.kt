package net.dorviria

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import net.dorviria.app.DeviceKeyStore
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The system's locale change broadcast, sent as the system sends it to the receivers the manifest
 * declares: the app's notification channels, which the system holds under the names of the language
 * before, take the names of the current one.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LocaleChangedReceiverTest {

    @Test
    fun theLocaleChangeRenamesTheNotificationChannels() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        // the channels as the system keeps them from the language before (the app started then)
        listOf("general" to "一般", "start_event" to "イベント開始", "others" to "その他").forEach { (id, name) ->
            manager.createNotificationChannel(NotificationChannel(id, name, manager.getNotificationChannel(id).importance))
        }
        assertEquals("一般", manager.getNotificationChannel("general").name)

        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(R.string.notification_channel_general, R.string.notification_channel_start_event, R.string.notification_channel_others).map { app.getString(it) },
            listOf("general", "start_event", "others").map { manager.getNotificationChannel(it).name.toString() }
        )
    }
}
