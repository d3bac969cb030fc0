package net.dorviria.component.myPage.ui.exchangeCard

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.CompoundBarcodeView
import net.dorviria.app.QrCamera
import net.dorviria.app.TestApp
import net.dorviria.component.people.PeopleScreens
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/**
 * Exchanging cards by QR code: the menu shows one's own code; its scan button opens the camera, and
 * another person's code held up to it exchanges cards with them on the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QRCodeExchangeTest {
    /** The exchange made here is taken back: the data file's user and the second user are no contacts again. */
    @After
    fun forgetTheExchange() {
        Server.start().state.remove("contacts", "person_id", 105)
        Server.start().state.remove("contacts", "user_id", 5)
        TestApp.reset()
    }

    private fun menu(): QRCodeCytaTiaMenuActivity {
        QrCamera.install()
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        // until it shows the code the server holds now: the process-wide store may still hold a code of an earlier test's server
        val own = { Server.start().state.find("virtual_cards", "user_id", 1)?.path("code")?.asText() }
        for (i in 0 until 300) {
            if (menu.findViewById<ImageView>(R.id.qr_code_image).drawable != null && menu.findViewById<android.view.View>(R.id.share_button).isEnabled
                && own()?.let { (menu.onlineExchangeQRCodeStore.getValue() as? core.option.Some<message.VirtualCard>)?.value?.qrCodeUrl?.endsWith(it) } == true) break
            TestApp.idle()
        }
        return menu
    }

    /** Opens the scan screen from the menu's button and holds [text] up to the camera; the dialog shown. */
    private fun scan(menu: Activity, text: String): DialogFragment {
        menu.findViewById<android.view.View>(R.id.qr_code_exchange_button).performClick()
        TestApp.idle()
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        QrCamera.show(scan.findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner).barcodeView, text)
        for (i in 0 until 300) {
            dialog(scan)?.let { return it }
            TestApp.idle()
        }
        throw AssertionError("no dialog")
    }

    private fun dialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.flatMap { it.parentFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null }

    private fun DialogFragment.message() = dialog!!.findViewById<TextView>(android.R.id.message).text.toString()

    /** The menu's share, "Share the QR code": the chooser is handed the QR code of one's own code as a PNG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ownCodeIsSharedAsItsImage() {
        TestApp.logIn()
        val menu = menu()
        menu.findViewById<android.view.View>(R.id.share_button).performClick()
        PeopleScreens.dialog(menu, "DIALOG_KEY_ONLINE_SHARE").listView.performItemClick(null, 1, 1)
        PeopleScreens.waitFor { shadowOf(menu).peekNextStartedActivity() != null }
        val shared = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", shared.type)
        val image = menu.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM)!!).use { BitmapFactory.decodeStream(it) }
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
        assertEquals(Server.start().url() + "p/101?exchange_code=" + Server.start().state.find("virtual_cards", "user_id", 1).path("code").asText(), read)
    }

    @Test
    fun anotherOnesCodeExchangesCards() {
        TestApp.logIn()
        val state = Server.start().state
        val menu = menu()
        assertTrue(menu.findViewById<android.view.View>(R.id.share_button).isEnabled)

        val other = state.find("users", "id", 5)
        val code = state.find("virtual_cards", "user_id", 5).path("code").asText()
        val known = state.table("contacts").any { it.path("user_id").asInt() == 1 && it.path("person_id").asLong() == other.path("person_id").asLong() }
        val exchanged = scan(menu, Server.start().url() + "p/" + other.path("person_id").asText() + "?exchange_code=" + code)
        // a new exchange names the other one and the company
        assertEquals(if (known) menu.getString(R.string.card_exchange_QR_code_already_connected_dialog)
            else "v8 activity card exchange complete message with name and company Jiro Ito Momiji Foods", exchanged.message())
        assertNotNull(state.table("contacts").find { it.path("user_id").asInt() == 1 && it.path("person_id").asLong() == other.path("person_id").asLong() })
    }

    @Test
    fun ownUnknownAndUnreadableCodesAreRefused() {
        TestApp.logIn()
        val state = Server.start().state
        val menu = menu()
        val own = state.find("virtual_cards", "user_id", 1).path("code").asText()
        val base = Server.start().url() + "p/101?exchange_code="
        assertEquals(menu.getString(R.string.online_card_exchange_error_my_qr_code), scan(menu, base + own).message())
        assertEquals(menu.getString(R.string.online_card_exchange_error_invalid_qr_code), scan(menu, base + "nothing").message())
        assertEquals(menu.getString(R.string.card_exchange_QR_code_unable_to_read_error_dialogue), scan(menu, "a card").message())
        // a person's code the server holds no profile of
        assertEquals(menu.getString(R.string.card_exchange_QR_code_unable_to_read_error_dialogue), scan(menu, Server.start().url() + "p/999").message())
    }
}
