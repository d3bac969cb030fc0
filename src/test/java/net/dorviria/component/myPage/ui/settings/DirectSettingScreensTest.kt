/*
 * Opens DirectSettingActivity twice from my page's settings list, at positions 5 and 2, with
 * MyPageSession following each started screen. Position 5 is the data download: for an unpaid user
 * it holds the non-premium fragment, whose button starts the premium promotion. Position 2 is the
 * external services: the Nikkei link button shows only after loading, and tapping it starts the
 * Nikkei web view.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.widget.Button
import android.widget.TextView
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The my page's settings done on one screen (DirectSettingActivity): the card data download, for
 * an unpaid user the premium notice whose button opens the premium promotion; the external
 * services, the Nikkei account's link button (not linked yet), which opens the Nikkei sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class DirectSettingScreensTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun theDataDownloadOffersPremiumAndTheExternalServicesTheNikkeiLink() {
        val settings = MyPageSession.settings()
        // Rows are reached by fixed index in setting_list, so reordering the settings rows breaks
        // this test.
        MyPageSession.tap(settings.findViewById(R.id.setting_list), 5)
        val download = MyPageSession.open(settings, DirectSettingActivity::class.java)
        assertEquals(download.getString(R.string.direct_setting_data_download), download.findViewById<TextView>(R.id.direct_setting_title).text.toString())
        // Checking the fragment's class confirms the unpaid branch was taken before its button is
        // pressed.
        assertTrue(download.supportFragmentManager.findFragmentById(R.id.activity_settings_content_frame) is CsvDownloadNonPremiumFragment)
        download.findViewById<View>(R.id.fragment_csv_download_non_premium_button).performClick()
        MyPageSession.open(download, PremiumPromoteActivity::class.java)

        MyPageSession.tap(settings.findViewById(R.id.setting_list), 2)
        val external = MyPageSession.open(settings, DirectSettingActivity::class.java)
        val link = external.findViewById<Button>(R.id.nikkei_link_button)
        // The button stays hidden until the link state has loaded, so the test polls its
        // visibility before reading the label.
        MyPageSession.waitFor { link.visibility == View.VISIBLE }
        assertEquals(external.getString(R.string.nikkei_link_button), link.text.toString())
        link.performClick()
        MyPageSession.open(external, NikkeiWebViewActivity::class.java)
    }
}
