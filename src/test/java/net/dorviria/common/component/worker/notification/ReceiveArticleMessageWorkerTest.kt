/*
 * Checks the work request that ReceiveArticleMessageWorker.createRequest builds from a
 * notification kind, title, message, post id and badge count: its input data keys, its network
 * constraint, its tag and its worker class.
 */
package net.dorviria.common.component.worker.notification

import androidx.work.NetworkType
import notification.type.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ReceiveArticleMessageWorkerTest {

    @Test
    fun requestCarriesTheMessageAndWaitsForTheNetwork() {
        // Any kind other than UNKNOWN serves; the first one in declaration order is taken.
        val kind = NotificationType.values().first { it != NotificationType.UNKNOWN }
        val request = ReceiveArticleMessageWorker.createRequest(kind, "title", null, "42", "3")

        val data = request.workSpec.input
        assertEquals("title", data.getString("RECEIVE_KEY_TITLE"))
        assertNull(data.getString("RECEIVE_KEY_MESSAGE"))
        assertEquals("42", data.getString("RECEIVE_KEY_POST_ID"))
        assertEquals("3", data.getString("RECEIVE_KEY_BADGE_COUNT"))
        // The default -99 comes back only when the key is missing, so an absent kind fails here
        // instead of passing as zero.
        assertEquals(kind.value, data.getInt("RECEIVE_KEY_NOTIFICATION_KIND", -99))
        assertEquals(NetworkType.CONNECTED, request.workSpec.constraints.requiredNetworkType)
        assertTrue(request.tags.contains("TAG_RECEIVE_ARTICLE_MESSAGE_WORKER"))
        assertEquals(ReceiveArticleMessageWorker::class.java.name, request.workSpec.workerClassName)
    }
}
