package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.journeyapps.barcodescanner.CompoundBarcodeView
import net.dorviria.app.QrCamera
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeScanActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/**
 * A partner's virtual card shared by a link, its QR code scanned: the main screen opens the
 * received card, whose button returns one's own card; with auto return it is returned at once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelrerioVirtualCardReceivedActivityTest {
    private val link = "https://localhost/welrerio_virtual_cards/new?welrerio_virtual_card_exchange_code=wv7f3a&welrerio_virtual_card_identifier="

    /** Scans [text] on the scan screen, then follows the app through the main screen to the screen it opens. */
    private fun scan(text: String): Activity {
        TestApp.logIn()
        QrCamera.install()
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        QrCamera.show(scan.findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner).barcodeView, text)
        var main: Intent? = null
        for (i in 0 until 100) {
            main = shadowOf(scan).nextStartedActivity ?: main
            if (main != null) break
            TestApp.idle()
        }
        val shown = Robolectric.buildActivity(Class.forName(main!!.component!!.className).asSubclass(Activity::class.java), main).setup().get()
        for (i in 0 until 100) {
            shadowOf(shown).nextStartedActivity?.let { return Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get() }
            if (dialog(shown as FragmentActivity) != null) return shown
            TestApp.idle()
        }
        return shown
    }

    private fun dialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null }

    private fun returned() = Server.start().state.table("welrerio_virtual_card_tokens").any { it.path("returned").asBoolean() }

    @Test
    fun theReceivedCardShowsAndOnesOwnIsReturned() {
        val received = scan(link + "partner-0042") as WelrerioVirtualCardReceivedActivity
        assertEquals("Ichiro Tanaka", received.findViewById<TextView>(R.id.name).text.toString())
        received.findViewById<android.view.View>(R.id.send_card_button).performClick()
        for (i in 0 until 100) {
            if (dialog(received) != null) break
            TestApp.idle()
        }
        assertTrue(returned())
    }

    @Test
    fun withAutoReturnItIsReturnedAtOnce() {
        val returnedScreen = scan(link + "partner-0042&welrerio_virtual_card_auto_return=1")
        assertEquals(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, returnedScreen.javaClass)
        assertTrue(returned())
    }

    @Test
    fun anUnknownCardShowsTheError() {
        val main = scan(link + "someone-else") as FragmentActivity
        assertEquals(main.getString(R.string.common_connection_error_message),
            dialog(main)!!.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
