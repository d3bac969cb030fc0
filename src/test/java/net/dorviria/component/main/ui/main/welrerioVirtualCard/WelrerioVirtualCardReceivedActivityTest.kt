package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import net.dorviria.app.QrCamera
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeScanActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/**
 * A partner's virtual card shared by a link, its QR code scanned from the QR code menu (one's own card
 * on the home tab): the main screen opens the received card, whose button returns one's own card; with auto return it is returned at once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelrerioVirtualCardReceivedActivityTest {
    @After
    fun reset() = TestApp.reset()

    private val link = "https://localhost/welrerio_virtual_cards/new?welrerio_virtual_card_exchange_code=wv7f3a&welrerio_virtual_card_identifier="

    /** The main screen shown after logging in, which the scan brings back to the front. */
    private lateinit var main: FragmentActivity

    /** The screens started and not yet brought up: the logged-in main screen may open the received card before the scan brings it back. */
    private val started = mutableListOf<android.content.Intent>()

    /**
     * From the main screen: one's own card on the home tab opens the QR code menu, its scan button the
     * scan screen, where [text] is held up to the camera; the main screen that the scan opens.
     */
    private fun scan(text: String): FragmentActivity {
        main = TestApp.logIn() as FragmentActivity
        QrCamera.install()
        val cards = main.findViewById<RecyclerView>(R.id.card_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        var menuIntent: android.content.Intent? = null
        for (i in 0 until 300) {
            TestApp.idle()
            val card = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 1 } ?: continue
            adapter.onCreateViewHolder(cards, 1).also { adapter.onBindViewHolder(it, card) }.itemView.performClick()
            menuIntent = shadowOf(main).nextStartedActivity ?: continue
            break
        }
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java, menuIntent ?: throw AssertionError("no QR code menu")).setup().get()
        menu.findViewById<android.view.View>(R.id.qr_code_exchange_button).performClick()
        TestApp.idle()
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        QrCamera.show(scan.findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner).barcodeView, text)
        for (i in 0 until 300) {
            started += generateSequence { shadowOf(scan).nextStartedActivity }
            started.firstOrNull { it.component?.className == MainActivity::class.java.name }
                ?.let { started.remove(it); return Robolectric.buildActivity(MainActivity::class.java, it).setup().get() }
            TestApp.idle()
        }
        throw AssertionError("the main screen did not open")
    }

    /** The screen of [cls] that the main screen ([opened] or the one brought back) opens. */
    private fun <T : Activity> opened(opened: Activity, cls: Class<T>): T {
        for (i in 0 until 300) {
            started += listOf(main, opened).flatMap { m -> generateSequence { shadowOf(m).nextStartedActivity }.toList() }
            started.firstOrNull { it.component?.className == cls.name }
                ?.let { return Robolectric.buildActivity(cls, it).setup().get() }
            TestApp.idle()
        }
        throw AssertionError("${cls.simpleName} did not open")
    }

    private fun dialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null }

    /** Whether the card last received was returned on the server. */
    private fun returned() = Server.start().state.table("welrerio_virtual_card_tokens").last().path("returned").asBoolean()

    @Test
    fun theReceivedCardShowsAndOnesOwnIsReturned() {
        val received = opened(scan(link + "partner-0042"), WelrerioVirtualCardReceivedActivity::class.java)
        assertEquals("Jiro Ito", received.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(received.getString(R.string.welrerio_virtual_card_received_send_card_button), received.findViewById<TextView>(R.id.send_card_button_text).text.toString())
        received.findViewById<android.view.View>(R.id.send_card_button).performClick()
        for (i in 0 until 300) {
            if (dialog(received) != null) break
            TestApp.idle()
        }
        assertTrue(returned())
    }

    @Test
    fun withAutoReturnItIsReturnedAtOnce() {
        opened(scan(link + "partner-0042&welrerio_virtual_card_auto_return=1"), WelrerioVirtualCardReceivedAndReturnedActivity::class.java)
        assertTrue(returned())
    }

    @Test
    fun anUnknownCardShowsTheError() {
        val opened = scan(link + "someone-else")
        for (i in 0 until 300) {
            val error = dialog(main) ?: dialog(opened)
            if (error != null) {
                assertEquals(main.getString(R.string.common_connection_error_message),
                    error.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
                return
            }
            TestApp.idle()
        }
        throw AssertionError("no error shown")
    }
}
