/*
 * Checks the starter pack screen for a logged-in test user. Its web view first shows the landing
 * page named by the url_starter_pack_lp string. A click on the apply button must then swap that
 * page for the entry form URL on the test server. After every test, TestApp.reset runs so shared
 * state does not carry over.
 */
package net.dorviria.component.starter_pack

import android.webkit.WebView
import net.dorviria.app.TestApp
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The starter pack: its page shows, and applying opens the user's entry form from the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ApplyStarterPackActivityTest {
    @After
    fun reset() = TestApp.reset()


    @Test
    fun applyingOpensTheEntryForm() {
        TestApp.logIn()
        val activity = Robolectric.buildActivity(ApplyStarterPackActivity::class.java).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        TestApp.idle()
        assertEquals(activity.getString(R.string.url_starter_pack_lp), web.lastLoadedUrl)

        activity.findViewById<android.view.View>(R.id.apply_button).performClick()
        // The swap happens after the click returns, so the loop idles up to 300 times and stops
        // once the loaded URL differs from the landing page. If the URL never changes, the
        // assertion below shows what is still loaded.
        for (i in 0 until 300) {
            if (web.lastLoadedUrl != activity.getString(R.string.url_starter_pack_lp)) break
            TestApp.idle()
        }
        // The base comes from the app.server system property, so the expected URL follows
        // whichever server the test run is given, with user_id=1 and source=personal_area
        // appended.
        assertEquals(System.getProperty("app.server") + "starter_pack/entries/new?user_id=1&source=personal_area", web.lastLoadedUrl)
    }
}
