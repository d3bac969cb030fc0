/*
 * Drives the other-settings list through MyPageSession. Each test opens the list at one row,
 * follows the row to its screen and acts there. It then checks the result on the screen, in the
 * profile the session exposes or in the intent that was launched. The helper again taps a further
 * row on the same list activity, so a second screen can be opened after the first one is finished.
 * TestApp.reset runs after each test, so one test's changes do not carry into the next.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.Switch
import connection.SettingsItem.RowItem
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.myPage.ui.MyPageSession
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The other settings' screens: the exchange request reception (the choice held by the server and
 * checked again when the screen reopens), the notification and mail settings (their web pages,
 * signed in), the security switch (the encrypted database asked for, kept when the screen reopens),
 * about Eight (its terms in the browser) and, for an unpaid user, the premium promotion (its page,
 * without prices: billing's stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class OtherSettingsScreensTest {

    /**
     * Runs after every test, so a choice one test writes (the reception type, the security switch)
     * is gone before the next test starts.
     */
    @After
    fun reset() = TestApp.reset()

    @Test
    fun theRequestReceptionChosenIsHeldAndShown() {
        // otherSettingsRow opens the settings list at this row, and the list activity it returns
        // is reused later to open a second screen.
        val other = MyPageSession.otherSettingsRow(RowItem.BusinessCytaTiaRequestItem)
        val screen = MyPageSession.open(other, SettingReceiveInviteActivity::class.java)
        val friends = screen.findViewById<RadioButton>(R.id.receive_invite_only_friends)
        // Waiting for both conditions means the server's current choice has been loaded and the
        // friends button is enabled. A click made earlier could be overwritten by the load or
        // ignored while the button is disabled.
        MyPageSession.waitFor { screen.findViewById<RadioButton>(R.id.receive_invite_all_users).isChecked && friends.isEnabled }
        friends.performClick()
        // The click counts as stored only once the profile's request_accept_type reads 2, the
        // value this test expects for the friends-only choice.
        MyPageSession.waitFor { MyPageSession.profile()["eight_user_option"]["request_accept_type"].asInt() == 2 }
        // Finishing before reopening makes the new screen load its state again, so the check below
        // reads the stored choice and not the old view.
        screen.finish()

        again(other, RowItem.BusinessCytaTiaRequestItem)
        val reopened = MyPageSession.open(other, SettingReceiveInviteActivity::class.java)
        MyPageSession.waitFor { reopened.findViewById<RadioButton>(R.id.receive_invite_only_friends).isChecked }
    }

    @Test
    fun theNotificationAndMailSettingsShowTheirPages() {
        val other = MyPageSession.otherSettingsRow(RowItem.NotificationSettingsItem)
        val notifications = MyPageSession.open(other, NotificationSettingActivity::class.java)
        // The notification page is identified by the end of the URL it loaded; for mail the test
        // only checks that some URL was loaded.
        assertTrue(shadowOf(notifications.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("eight_users_me_notification_option_edit"))
        again(other, RowItem.MailSettingsItem)
        val mail = MyPageSession.open(other, MailSettingsActivity::class.java)
        assertTrue(shadowOf(mail.findViewById<WebView>(R.id.web_view)).lastLoadedUrl != null)
    }

    @Test
    fun theSecuritySwitchIsKept() {
        val other = MyPageSession.otherSettingsRow(RowItem.SecurityItem)
        val security = MyPageSession.open(other, SecurityActivity::class.java)
        val switch = security.findViewById<Switch>(R.id.security_switch)
        // The switch starts off in a fresh session.
        assertEquals(false, switch.isChecked)
        switch.performClick()
        // Idling lets the click's effect be stored before the screen closes, so the reopened
        // screen must show the switch on.
        TestApp.idle()
        security.finish()

        again(other, RowItem.SecurityItem)
        val reopened = MyPageSession.open(other, SecurityActivity::class.java)
        MyPageSession.waitFor { reopened.findViewById<Switch>(R.id.security_switch).isChecked }
    }

    @Test
    fun aboutEightAndThePremiumPromotionShow() {
        val other = MyPageSession.otherSettingsRow(RowItem.AboutEightItem)
        val about = MyPageSession.open(other, SettingAboutEightActivity::class.java)
        // The premium terms entry is hidden on this user's about screen.
        assertEquals(View.GONE, about.findViewById<View>(R.id.about_eight_premium_terms).visibility)
        about.findViewById<View>(R.id.about_eight_terms).performClick()
        // The terms link starts an ACTION_VIEW intent, so the test reads it from the shadow's next
        // started activity instead of opening a screen.
        val terms = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(about.getString(R.string.url_kiyaku), terms.dataString)

        again(other, RowItem.UnregisteredContractStatusItem)
        val premium = MyPageSession.open(other, PremiumPromoteActivity::class.java)
        val page = premium.findViewById<WebView>(R.id.activity_premium_promote_webview)
        // Waits for the page to load before its URL is read. The URL must end in empty price_m and
        // price_y parameters, meaning no prices were filled in.
        MyPageSession.waitFor { shadowOf(page).lastLoadedUrl != null }
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("price_m=&price_y="))
    }

    /** Another row of the other settings tapped. */
    private fun again(other: SettingsActivity, row: RowItem) {
        // The fragment's store holds the rows in display order, so a row's index in it is the list
        // position tapped. A row that is not in the store gives -1.
        val fragment = other.supportFragmentManager.findFragmentById(R.id.settings_container) as OtherSettingsFragment
        MyPageSession.tap(other.findViewById(R.id.settingList), fragment.store.toList().indexOf(row))
    }
}
