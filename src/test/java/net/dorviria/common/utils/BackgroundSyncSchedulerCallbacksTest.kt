package net.dorviria.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import net.dorviria.app.DeviceKeyStore
import net.dorviria.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The background sync, the session check and the periodic user-status sync follow the process
 * lifecycle (EightApplication observes ProcessLifecycleOwner): the startup provider, run as a device
 * runs it at process start, brings it up (and WorkManager, whose database is Room's), so a shown
 * screen starts them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class BackgroundSyncSchedulerCallbacksTest {

    @After
    fun stopAndReset() {
        // Back to CREATED (the process observers stop their timers), and no WorkManager left for later tests.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aShownScreenStartsTheProcessLifecycle() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "net.eightapp.androidx-startup")

        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper()

        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        screen.pause().stop().destroy()
    }
}
