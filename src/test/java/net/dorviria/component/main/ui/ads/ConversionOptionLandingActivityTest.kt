package net.dorviria.component.main.ui.ads

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.di.ComponentHolder
import net.dorviria.app.TestApp
import net.dorviria.component.people.PeopleScreens
import net.dorviria.domain.ad.GarnoRexData
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Server

/**
 * An ad's lead generation option applied for, logged in on the server replacement: its landing page
 * (opened through the app's intent: the ad service can't be had and its stand-in loads no ads, so the
 * ad is given as that service would hand it), the application page, the application on the ad server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ConversionOptionLandingActivityTest {

    @After
    fun reset() = TestApp.reset()

    private val ad = GarnoRexData.EightGarnoRexData(
        "Cloud seminar", "Kaede Systems", "https://ads.example/lp", "Ask for the paper", "https://ads.example/pp", null, "request-1", "session-1", 7L
    )

    /** The ad's landing page, the user status loaded (as the app does on coming to the foreground). */
    private fun landing(): ConversionOptionLandingActivity {
        val component = ComponentHolder.getComponent()
        component.loadUserStatusUseCase.execute()
        PeopleScreens.waitFor { component.fileStorage.value.isAuthorized() }
        val intent = component.activityIntentResolver.companyIntents.createConversionOptionLandingIntent(ad)
        return Robolectric.buildActivity(ConversionOptionLandingActivity::class.java, intent).setup().get()
    }

    /** The landing page's apply button, then the application page's, confirmed: the application page. */
    private fun apply(landing: ConversionOptionLandingActivity): Pair<LeadGenerationOptionApplyActivity, android.content.Intent> {
        landing.findViewById<View>(R.id.submit_button).performClick()
        val started = shadowOf(landing).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(LeadGenerationOptionApplyActivity::class.java, started).setup().get()
        assertEquals("Kaede Systems", page.findViewById<TextView>(R.id.lead_generation_option_apply_advertiser).text.toString())
        page.findViewById<View>(R.id.lead_generation_option_apply_button).performClick()
        PeopleScreens.dialog(page, LeadGenerationOptionApplyConfirmDialogFragment.TAG).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return page to started
    }

    @Test
    fun theApplicationReachesTheAdServerAndClosesTheAd() {
        TestApp.logIn()
        val landing = landing()
        assertEquals("https://ads.example/lp", shadowOf(landing.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Ask for the paper", landing.findViewById<TextView>(R.id.submit_button).text.toString())
        val (page, started) = apply(landing)
        PeopleScreens.waitFor { page.isFinishing }

        val row = Server.start().state.table("lead_generations").single()
        assertEquals(listOf("request-1", "session-1", "7"), listOf("request_id", "session", "lgo_id").map { row.path(it).asText() })
        // the application page answers OK, which closes the landing page behind it
        shadowOf(landing).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun aSecondApplicationForTheOptionIsRefusedAndThePageStays() {
        TestApp.logIn()
        val first = apply(landing()).first
        PeopleScreens.waitFor { first.isFinishing }

        val (page, _) = apply(landing())
        val button = page.findViewById<View>(R.id.lead_generation_option_apply_button)
        PeopleScreens.waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.v8_toast_error_server_error_string) && button.isEnabled }
        assertFalse(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals(1, Server.start().state.table("lead_generations").size())
    }
}
