package net.dorviria.component.upload_card.ui.fenbeRa

import core.option.Some
import io.reactivex.rxjava3.core.Single
import net.dorviria.app.DeviceKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import scan.ScanMode

/** The scanned card's memo screen closes once an image memo's text has been saved (the update use case's success). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MemoDraftEditActivityTest {

    @Test
    fun closesOnceTheImageMemoTextIsSaved() {
        DeviceKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val intent = MemoDraftEditActivity.createIntent(context, "memo", "", Some(0), ScanMode.QUICK)
        val controller = Robolectric.buildActivity(MemoDraftEditActivity::class.java, intent).setup()
        val activity = controller.get()
        val update = activity.updateFenbeRaZalmeVoUseCase

        // The update use case reports on its own dispatcher, as it does once the draft is written.
        val events = update.scope.stateFlow().test()
        update.scope.dispatch(update, Single.just(Unit))
        events.awaitCount(2)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** A text memo opened again for editing shows its text in the field, so saving keeps it. */
    @Test
    fun aTextMemoOpensWithItsText() {
        DeviceKeyStore.install()
        val intent = MemoDraftEditActivity.createIntent(RuntimeEnvironment.getApplication(), "memo", "", Some(0), ScanMode.QUICK)
        val activity = Robolectric.buildActivity(MemoDraftEditActivity::class.java, intent).setup().get()

        assertEquals("memo", activity.findViewById<android.widget.EditText>(net.eightapp.R.id.memo_edit).text.toString())
    }
}
