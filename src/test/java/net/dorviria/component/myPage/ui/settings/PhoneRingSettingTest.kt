package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.ui.functionNavi.PhoneRingNaviActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The phone ring offer (opened in the logged-in app, as the start's -Dstart.activity opens it): its
 * yes opens the phone ring setting, whose display switch is off; turning it on, on this Android
 * (API 28 and later, no call log for the app), shows the restriction notice and leaves it off.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PhoneRingSettingTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun theOfferOpensTheSettingWhichShowsTheRestriction() {
        TestApp.logIn()
        val offer = Robolectric.buildActivity(PhoneRingNaviActivity::class.java).setup().get()
        offer.findViewById<View>(R.id.yesButton).performClick()
        assertTrue(offer.isFinishing)
        val setting = MyPageSession.open(offer, PhoneRingSettingActivity::class.java)
        val switch = setting.findViewById<Switch>(R.id.phoneRingDisplayState)
        assertEquals(false, switch.isChecked)

        setting.findViewById<View>(R.id.phone_ring_display_info_item).performClick()
        TestApp.idle()
        val notice = setting.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(notice.requireDialog().isShowing)
        assertEquals(setting.getString(R.string.name_display_incoming_android_setting_alert),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        assertEquals(false, switch.isChecked)
    }
}
