package net.dorviria.component.myPage.ui.settings

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import connection.SettingsItem
import net.dorviria.app.SignedInDevice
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
 * Log out on a signed-in device (SignedInDevice; the forced logout runs from the start in AccountJobsTest). The settings' log out (my page, its settings, the other settings' log out
 * button) first asks for this device's push token (Play services' instance-ID service) for the
 * server's logout, which ends the session; then the reset (the push token goes, the account and the
 * stored persons are cleared) and, through the splash screen, the pre-login screen. On a device
 * without Play services that request fails, the reset is skipped (LoginStateUseCase), the progress
 * closes and the account stays.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LogoutTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(100)
        }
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

    @Test
    fun settingsLogOutEndsOnThePreLoginScreenAndTheServerRefusesTheSession() {
        val main = TestApp.logIn()
        val session = EightNewAccountManager.getInstance(app).authToken
        assertEquals(1, server.Server.start().state.userOfToken(session)!!["id"].asInt())
        SignedInDevice.playServices()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_my_page
        TestApp.idle()
        shadowOf(main).clickMenuItem(R.id.action_setting)
        val settings = MyPageSession.open(main, MyPageSettingsActivity::class.java)
        row(settings.findViewById(R.id.setting_list), 7).findViewById<View>(R.id.setting_item).performClick()
        val other = MyPageSession.open(settings, SettingsActivity::class.java)
        val fragment = other.supportFragmentManager.findFragmentById(R.id.settings_container) as OtherSettingsFragment
        val logout = fragment.store.toList().indexOfFirst { it is SettingsItem.ActionItem.Logout }
        row(other.findViewById(R.id.settingList), logout).findViewById<View>(R.id.actionButton).performClick()
        idle { shadowOf(other).peekNextStartedActivity() != null }

        assertFalse(EightNewAccountManager.getInstance(app).hasAccount())
        assertEquals(null, server.Server.start().state.userOfToken(session))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(other).nextStartedActivity).setup().get()
        assertEquals(PreLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @After
    fun reset() {
        TestApp.reset()
        SignedInDevice.reset()
    }
}
