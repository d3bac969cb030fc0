package net.dorviria.app

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The application registers its re-auth and re-sync receivers without an export flag, as a device
 * running Android 14 checks them (Robolectric's check on): the app starts and both are registered.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EightApplicationReceiversTest {

    @After
    fun checkOff() {
        System.clearProperty("robolectric.validateReceiverExportFlags")
    }

    @Test
    fun startsAndRegistersItsReceivers() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication() as EightApplication

        val registered = shadowOf(application).registeredReceivers.map { it.broadcastReceiver }
        assertTrue(registered.contains(application.reAuthReceiver))
        assertTrue(registered.contains(application.realSyncReceiver))
    }
}
