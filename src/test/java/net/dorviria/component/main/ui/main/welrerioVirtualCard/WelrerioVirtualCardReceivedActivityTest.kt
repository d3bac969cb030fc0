package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A virtual card received over the exchange opens its screen with the intent the main screen puts
 * together: the card's owner shows, with the button that sends the own card back.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class WelrerioVirtualCardReceivedActivityTest {

    @Test
    fun theReceivedCardShowsWithTheSendButton() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val card = WelrerioVirtualCard("Full Name", "Company", "Dept", "Title", ByteArray(0), null)
        val intent = Intent(app, WelrerioVirtualCardReceivedActivity::class.java)
            .putExtra("ARGUMENT_KEY_RECEIVED_INFO", WelrerioVirtualCardReceived.ReceivedInfo(WelrerioTokenId(5), card))
        val controller = Robolectric.buildActivity(WelrerioVirtualCardReceivedActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertEquals("Full Name", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.send_card_button).visibility)
        controller.pause().stop().destroy()
    }
}
