package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.os.Looper
import app.di.ComponentHolder
import connection.SettingsItem
import net.dorviria.app.SignedInDevice
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity
import net.dorviria.component.onboarding.ui.PreLoginActivity
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Log out on a signed-in device (SignedInDevice). The forced logout (ReAuthActivity) resets at once: the push token goes,
 * the account and the stored persons are cleared, and its prompt leads through the splash screen to
 * the pre-login screen. The settings' log out first asks for this device's push token for the
 * server's logout; no Google server is reached here, so that request fails as on a device off line,
 * the reset is skipped (LoginStateUseCase), the progress closes, an error shows and the account stays.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LogoutTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun forcedLogOutClearsTheAccountAndEndsOnThePreLoginScreen() {
        SignedInDevice.start()
        val reAuth = Robolectric.buildActivity(ReAuthActivity::class.java).setup().get()
        idle { reAuth.supportFragmentManager.findFragmentByTag("") != null }
        assertFalse(EightNewAccountManager.getInstance(app).hasAccount())
        assertEquals(-1L, ComponentHolder.getComponent().personDao().getMyPersonId(false).value)

        reAuth.onDialogClicked("", null, DialogInterface.BUTTON_POSITIVE, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(reAuth).nextStartedActivity).setup().get()
        assertEquals(PreLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsLogOutWithoutAPushTokenKeepsTheAccount() {
        SignedInDevice.start()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings_container) as OtherSettingsFragment
        fragment.action.invoke(SettingsItem.ActionItem.Logout(false))
        idle { settings.supportFragmentManager.findFragmentByTag("DIALOG_KEY_LOGOUT_PROGRESS") == null }
        assertTrue(EightNewAccountManager.getInstance(app).hasAccount())
        assertEquals(null, settings.supportFragmentManager.findFragmentByTag("DIALOG_KEY_LOGOUT_PROGRESS"))
        assertEquals(null, shadowOf(settings).nextStartedActivity)
    }

    @After
    fun reset() = SignedInDevice.reset()
}
