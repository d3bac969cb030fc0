/*
 * Starts Airship with no options, runs DeepLinkAction once Airship is ready, and reads the
 * activity that Robolectric recorded as started.
 */
package deeplink

import android.app.Application
import android.content.Intent
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DeepLinkActionTest {
    @Test
    fun aPushDeepLinkIsViewedInsideTheApp() {
        val app = RuntimeEnvironment.getApplication()
        UAirship.takeOff(app, null)
        DeepLinkAction("https://cardservice.example/c/42").onAirshipReady(UAirship.shared())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://cardservice.example/c/42", started.dataString)
        // The package is the app's own, so only an activity of this app can handle the view
        // intent, not a browser.
        assertEquals(app.packageName, started.`package`)
    }
}
