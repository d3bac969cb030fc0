package net.dorviria.component.services.fcm

import net.dorviria.app.DeviceKeyStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A push message's service injects itself from the app graph when it starts: its messages go to the
 * message scheduler (ImageLoader2), which hands them to ProcessFirebaseMessagingWorker.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EightFirebaseMessagingServiceTest {

    @Test
    fun injectsFromTheAppGraphOnCreate() {
        DeviceKeyStore.install()
        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()
        assertTrue(service.processFirebaseMessagingUseCase is app.image.ImageLoader2)
        assertTrue(service.postSmartDeviceUseCase is usecase.PostSmartDeviceUseCase)
    }
}
