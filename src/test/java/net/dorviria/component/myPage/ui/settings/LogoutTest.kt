package net.dorviria.component.myPage.ui.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.TestApp
import connection.SettingsItem
import net.dorviria.app.SignedInDevice
import net.dorviria.app.StartScreen
import app.di.ComponentHolder
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.onboarding.ui.PreLoginActivity
import net.dorviria.net.account.EightNewAccountManager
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
 * stored persons are cleared) and, through the splash screen, the pre-login screen, where in the same run
 * another account logs in or a new one signs up. On a device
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
    fun settingsLogOutEndsOnThePreLoginScreenThenAnotherAccountLogsInAndANewOneSignsUp() {
        val main = TestApp.logIn()
        val session = EightNewAccountManager.getInstance(app).authToken
        assertEquals(1, server.Server.start().state.userOfToken(session)!!["id"].asInt())
        assertEquals(5, ComponentHolder.getComponent().personDao().count())
        SignedInDevice.playServices()
        val other = logOut(main)

        assertFalse(EightNewAccountManager.getInstance(app).hasAccount())
        assertEquals(null, server.Server.start().state.userOfToken(session))
        // through the splash screen, the task cleared (the screens brought up end, as on a device)
        assertEquals(PreLoginActivity::class.java, StartScreen.follow(shadowOf(other).nextStartedActivity, other).javaClass)

        // in the same run another account logs in: the main screen with its own contacts, and no request with the old session
        val second = TestApp.logIn("hanako.suzuki@example.com", "eight-pass2")
        assertEquals(MainActivity::class.java, second.javaClass)
        repeat(20) { TestApp.idle() }
        assertEquals(null, shadowOf(second).peekNextStartedActivity()) // no re-auth screen
        assertEquals(2, server.Server.start().state.userOfToken(EightNewAccountManager.getInstance(app).authToken)!!["id"].asInt())
        assertEquals(2, ComponentHolder.getComponent().personDao().count())

        // logged out again, a new account signs up: the main screen with no contacts, and the set-user-id screen with its session
        val other2 = logOut(second)
        val preLogin = StartScreen.follow(shadowOf(other2).nextStartedActivity, other2)
        assertEquals(PreLoginActivity::class.java, preLogin.javaClass)
        preLogin.findViewById<View>(R.id.activity_pre_login_register_button).performClick()
        idle { preLogin.isFinishing }
        val signedUp = StartScreen.follow(shadowOf(preLogin).nextStartedActivity, preLogin)
        assertEquals(MainActivity::class.java, signedUp.javaClass)
        idle { shadowOf(signedUp).peekNextStartedActivity() != null }
        assertEquals(SetUserIdActivity::class.java.name, shadowOf(signedUp).nextStartedActivity.component!!.className)
        assertEquals(0, ComponentHolder.getComponent().personDao().count())
    }

    /**
     * The settings' log out from the main screen: my page, its settings, the other settings' log out button (each screen
     * brought up as the start does, so that the task cleared after the log out ends them); returns the other settings once
     * they started the next screen.
     */
    private fun logOut(main: Activity): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_my_page
        TestApp.idle()
        shadowOf(main).clickMenuItem(R.id.action_setting)
        val settings = StartScreen.follow(shadowOf(main).nextStartedActivity, main) as MyPageSettingsActivity
        TestApp.idle()
        row(settings.findViewById(R.id.setting_list), 7).findViewById<View>(R.id.setting_item).performClick()
        val other = StartScreen.follow(shadowOf(settings).nextStartedActivity, settings) as SettingsActivity
        TestApp.idle()
        val fragment = other.supportFragmentManager.findFragmentById(R.id.settings_container) as OtherSettingsFragment
        val logout = fragment.store.toList().indexOfFirst { it is SettingsItem.ActionItem.Logout }
        row(other.findViewById(R.id.settingList), logout).findViewById<View>(R.id.actionButton).performClick()
        idle { shadowOf(other).peekNextStartedActivity() != null }
        return other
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
