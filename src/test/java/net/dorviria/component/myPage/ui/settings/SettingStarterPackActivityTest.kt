/*
 * Builds SettingStarterPackActivity directly, lets the main looper finish its startup work, then
 * reads the spans on the error message. The test passes only if exactly one ClickableSpan exists
 * and it covers exactly the linkable phrase string.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import net.dorviria.app.DeviceKeyStore
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The starter pack code setting, opened by a user whose card is not yet verified: the screen shows
 * the message with its verification link on the linkable phrase.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SettingStarterPackActivityTest {

    @Test
    fun anUnverifiedUserSeesTheMessageWithItsLink() {
        // The key store is installed before the activity is built, so the activity's startup can
        // use it.
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SettingStarterPackActivity::class.java).setup()
        val activity = controller.get()
        // Idling lets work posted during startup set the message text before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val text = activity.findViewById<TextView>(R.id.fragment_setting_starter_pack_error_message).text as Spanned
        // single() fails if the message has no link or has more than one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(app.getString(R.string.identifier_code_unauth_message_linkable), text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
