package net.dorviria.component.main.ui.ads

import android.webkit.WebView
import android.widget.TextView
import app.navigation.AndroidIntentFactory
import net.dorviria.domain.ad.GarnoRexData
import net.eightapp.R
import net.dorviria.app.DeviceKeyStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An ad's conversion landing screen loads the ad's page and labels the apply button with its title. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ConversionOptionLandingActivityTest {

    @Test
    fun theLandingPageAndApplyButtonShow() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val ad = GarnoRexData.EightGarnoRexData("title", "advertiser", "https://ads.example/lp", "Apply", "https://ads.example/pp", null, "request", "session", 1L)
        val controller = Robolectric.buildActivity(ConversionOptionLandingActivity::class.java,
            AndroidIntentFactory(app).createConversionOptionLandingIntent(ad)).setup()
        val activity = controller.get()

        assertEquals("https://ads.example/lp", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Apply", activity.findViewById<TextView>(R.id.submit_button).text.toString())
        controller.pause().stop().destroy()
    }
}
