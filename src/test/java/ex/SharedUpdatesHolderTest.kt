/*
 * Feeds exchange URLs into a MutableValue and checks that SharedUpdatesHolder turns each one into
 * a VirtualCard. The card carries both URLs and a QR code image encoded with BarcodeEncoder, the
 * stream starts with None on subscribe, and getValue returns the latest card.
 */
package ex

import android.app.Application
import app.exchange.token.SmartExchangeUrl
import app.webview.MutableValue
import com.journeyapps.barcodescanner.BarcodeEncoder
import core.option.None
import core.option.Option
import core.option.Some
import message.VirtualCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxinterop.observe

/** The online exchange screen's QR code: each exchange URL loaded becomes its QR code image, the first one on subscribe. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SharedUpdatesHolderTest {

    @Test
    fun eachLoadedExchangeUrlBecomesItsQrCode() {
        val urls = MutableValue<Option<SmartExchangeUrl>>(None)
        val store = SharedUpdatesHolder(urls, BarcodeEncoder(), RuntimeEnvironment.getApplication())

        val seen = store.observe().test()
        // awaitCount waits instead of asserting at once, since the emissions can arrive on another
        // thread; the first one is the None held before any URL.
        seen.awaitCount(1)
        urls.accept(Some(SmartExchangeUrl("https://example.com/qr/1", "https://example.com/card/1")))
        seen.awaitCount(2)

        assertEquals(None, seen.values()[0])
        val card = (seen.values()[1] as Some<VirtualCard>).value
        assertEquals("https://example.com/qr/1", card.qrCodeUrl)
        assertEquals("https://example.com/card/1", card.virtualCardUrl)
        // Only checks that the image is a non-empty square, not its pixels.
        assertTrue(card.image.width > 0 && card.image.width == card.image.height)
        assertEquals(Some(card), store.getValue())
        seen.dispose()
    }
}
