/*
 * Checks that NotificationChannels.register creates a channel in the system NotificationManager
 * for each ChannelId entry, with that entry's importance. It also checks that UnreadBadgeCounts
 * totals its three counts.
 */
package app.view

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import badge.UnreadBadgeCounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NotificationChannelsTest {
    @Test
    fun registerCreatesEveryChannelWithItsImportance() {
        val context = RuntimeEnvironment.getApplication()
        NotificationChannels.register(context)
        val manager = context.getSystemService(NotificationManager::class.java)
        NotificationChannels.ChannelId.values().forEach {
            val channel = manager.getNotificationChannel(it.value)
            // The channel id is the failure message, so a failure names the missing channel.
            assertNotNull(it.value, channel)
            assertEquals(it.importance, channel.importance)
        }
    }

    @Test
    fun unreadTotalAddsAllThreeCounts() {
        // 1 + 2 + 3 = 6.
        assertEquals(6, UnreadBadgeCounts(1, 2, 3).total)
    }
}
