package net.dorviria.component.myPage.ui.exchangeCard

import android.os.Looper
import net.dorviria.app.DeviceKeyStore
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.eightapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The QR code scan screen (from the online card exchange menu) brings up the scan fragment its layout holds. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class QRCodeScanActivityTest {

    @Test
    fun theScreenHoldsTheScanFragment() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.qr_code_scan_fragment) is QRCodeScanFragment)
        controller.pause().stop().destroy()
    }
}
