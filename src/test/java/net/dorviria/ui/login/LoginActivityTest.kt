package net.dorviria.ui.login

import net.dorviria.app.DeviceKeyStore
import net.dorviria.app.ShadowRealm
import net.dorviria.ui.splash.SplashActivity
import net.eightapp.R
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

/** The login screen, opened as the splash screen opens it on a fresh install, shows its title in the action bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], shadows = [ShadowRealm::class, ShadowRealm.Core::class, ShadowRealm.Util::class], instrumentedPackages = ["io.realm"])
class LoginActivityTest {

    @Test
    fun theTitleShowsInTheActionBar() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = shadowOf(splash.get()).nextStartedActivity
        splash.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val bar = controller.get().supportActionBar
        assertEquals(app.getString(R.string.v8_activity_login_title_string), bar?.title)
        assertTrue(bar!!.isShowing)
        controller.pause().stop().destroy()
    }
}
