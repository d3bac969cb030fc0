/*
 * Drives the event editor under Robolectric. The test application injects the activity's fields: a
 * real account manager, the default environment configuration, and an intent resolver whose every
 * call throws. The test starts the activity with an event id and checks the URL its web view
 * loads. It then hands a JSON message to the web chrome client's message consumer and expects the
 * activity to finish with an OK result that carries the edit outcome. Injection goes through the
 * application's AndroidInjector during setup, so the fields are set before the activity's own
 * creation code reads them.
 */
package net.dorviria.component.onair.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import app.environment.DefaultEnvironmentConfigProvider
import app.navigation3.NavigationIntents
import base.app.chrome.ChromeClient
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.edit.EventEditResult
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The event editor: it opens the edit page of its event and ends with the result the page posts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = EditEventActivityTest.App::class)
class EditEventActivityTest {

    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            val activity = it as EditEventActivity
            activity.accountManager = EightNewAccountManager(this)
            activity.environmentConfiguration = DefaultEnvironmentConfigProvider().getConfig()
            // This is a dynamic proxy over NavigationIntents whose handler throws
            // UnsupportedOperationException for every method, so it answers no navigation request
            // at all.
            activity.activityIntentResolver = Proxy.newProxyInstance(
                NavigationIntents::class.java.classLoader, arrayOf(NavigationIntents::class.java)
            ) { _, _, _ -> throw UnsupportedOperationException() } as NavigationIntents
        }
    }

    private fun start(eventId: EventId): EditEventActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditEventActivity::class.java)
            .putExtra(EditEventActivity.EXTRA_KEY_EVENT_ID, eventId)
        val controller = Robolectric.buildActivity(EditEventActivity::class.java, intent)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // injection and the first page load have already run when it returns.
        return controller.setup().get()
    }

    @Test
    fun theEditPageOfTheEventIsLoadedAndAnEditedMessageEndsWithTheResult() {
        val activity = start(EventId(5))
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // The expected URL is the environment's web end point with the edit path appended and the
        // id as the query. For EventId(5) the query is event_id=5.
        assertEquals(DefaultEnvironmentConfigProvider().getConfig().webEndPoint + "myhome_onair_events_edit?event_id=5", shadowOf(webView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        val chrome = shadowOf(webView).webChromeClient as ChromeClient
        // The parsed JSON goes straight to the chrome client's messages consumer, with no page
        // running in the web view. The type onair/eventEdited with payload eventId 5 is what
        // should end the activity.
        chrome.messages.accept(ObjectMapper().readTree("""{"type":"onair/eventEdited","payload":{"eventId":5}}"""))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // getParcelableExtra without a class argument is deprecated on newer SDKs, hence the
        // suppression. The extra is read back as an EventEditResult.
        @Suppress("DEPRECATION")
        val result = shadowOf(activity).resultIntent.getParcelableExtra<EventEditResult>(EventEditResult.KEY_EDIT_RESULT)
        // The expected result names id 5, the same id that both the intent and the message carry.
        assertEquals(EventEditResult.Edited(EventId(5)), result)
    }
}
