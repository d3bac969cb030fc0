/*
 * Each test edits rows in server.Server's state tables, opens the screen for one status-dependent
 * job through MyPageSession and drives it. It then checks both the screen and the rows the app
 * wrote back. premium() marks the user premium and adds a contract row. The CSV test polls until
 * the fragment changes. The two code tests confirm through a dialog and compare the code shown
 * with the scanner_requesters row. All tests share this server state, which is why reset runs
 * after each one.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import connection.SettingsItem.RowItem
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The jobs that follow the user's status, which the app loads when it comes to the foreground (the
 * user logs in, leaves the app and opens it again): a premium user's contract on the premium info,
 * a premium user's CSV export made (its URL screen shown), a temporary user's login account
 * registered, a verified Japan user's identifier code issued and kept on reopening, a user outside
 * Japan issued a scan service code, the QR menu's mail button.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class UserStatusJobsTest {

    /**
     * Clears the app state and the server rows changed here, such as the premium status, the
     * contract and the issued codes.
     */
    @After
    fun reset() = TestApp.reset()

    /** The data file's user made premium on the server, with a contract. */
    private fun premium() {
        (MyPageSession.person() as ObjectNode).put("premium_status", 2)
        (server.Server.start().state.table("contracts") as ArrayNode).addObject().put("user_id", 1).put("product_id", "premium_monthly")
            .put("purchase_type", 3).put("status", 1).put("name", "Premium monthly")
            .put("from_time", "2026-01-01T00:00:00+0900").put("to_time", "2099-01-31T00:00:00+0900")
    }

    @Test
    fun aPremiumUsersContractShowsOnThePremiumInfo() {
        // premium() runs before the screen opens, so the screen's load already sees the contract.
        premium()
        val info = MyPageSession.open(MyPageSession.otherSettingsRow(RowItem.PremiumContractStatusItem, true), PremiumInfoActivity::class.java)
        // The screen passes once its name text shows the contract name that premium() inserted.
        MyPageSession.waitFor { info.findViewById<TextView>(R.id.activity_premium_info_name_text).text.toString() == "Premium monthly" }
    }

    @Test
    fun aPremiumUsersCsvExportIsMadeAndItsAddressShown() {
        premium()
        val settings = MyPageSession.settings(true)
        // Position 5 of the settings list is the row this test taps to reach the CSV download
        // screen as a premium user.
        MyPageSession.tap(settings.findViewById(R.id.setting_list), 5)
        val download = MyPageSession.open(settings, DirectSettingActivity::class.java)
        val frame = { download.supportFragmentManager.findFragmentById(R.id.activity_settings_content_frame) }
        // The create button is clicked only once the create fragment is in place and the button is
        // enabled; earlier, the click could be lost.
        MyPageSession.waitFor { frame() is CsvDownloadCreateFragment && download.findViewById<View>(R.id.fragment_csv_download_create_button).isEnabled }
        download.findViewById<View>(R.id.fragment_csv_download_create_button).performClick()
        // the export's status is asked for every five seconds until it is built
        for (i in 0 until 300) {
            // Each idle lets one polling round run. The loop stops once the URL fragment replaces
            // the create fragment, and stops after 300 rounds if it never does.
            if (frame() is CsvDownloadUrlFragment) break
            TestApp.idle()
        }
        val export = server.Server.start().state.find("csv_exports", "user_id", 1)!!
        // Status 30 is the value the export row must have reached. The URL on screen must then
        // match the row's url.
        assertEquals(30, export["status"].asInt())
        MyPageSession.waitFor { download.findViewById<TextView>(R.id.fragment_csv_download_url_text)?.text.toString() == export["url"]?.asText() }
    }

    @Test
    fun aTemporaryUsersLoginAccountIsRegistered() {
        // The first users row is edited in place, so the asserts at the end read the values the
        // app's registration wrote into it.
        val user = server.Server.start().state.table("users")[0] as ObjectNode
        user.put("temporary_use", true)
        val other = MyPageSession.otherSettingsRow(RowItem.AccountLoginInformationItem, true)
        val set = MyPageSession.open(other, SetUserIdActivity::class.java)
        set.findViewById<EditText>(R.id.set_user_id_mail).setText("taro.y@example.com")
        set.findViewById<EditText>(R.id.set_user_id_password).setText("eight-pass2")
        set.findViewById<EditText>(R.id.set_user_id_password_confirm).setText("eight-pass2")
        set.findViewById<View>(R.id.set_user_id_register_button).performClick()
        // waitFinished returns once the form closes after registering; the user row must then hold
        // the new mail address and temporary_use false.
        MyPageSession.waitFinished(set)
        assertEquals("taro.y@example.com", user["mail_address"].asText())
        assertEquals(false, user["temporary_use"].asBoolean())
    }

    @Test
    fun aVerifiedJapanUserMayGenerateAnIdentifierCode() {
        val code = MyPageSession.open(MyPageSession.otherSettingsRow(RowItem.IdentifierCodeItem, true), SettingStarterPackActivity::class.java)
        // The error message shown to unverified users is hidden for this user.
        assertEquals(View.GONE, code.findViewById<View>(R.id.fragment_setting_starter_pack_error_message).visibility)
        MyPageSession.waitFor { code.findViewById<View>(R.id.fragment_setting_starter_pack_button).isEnabled }
        code.findViewById<View>(R.id.fragment_setting_starter_pack_button).performClick()
        TestApp.idle()
        // The confirmation dialog is found by its fragment tag, and its positive button asks for
        // the code.
        val confirm = code.supportFragmentManager.findFragmentByTag("DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE") as androidx.fragment.app.DialogFragment
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Reads the code the server stored for user 1, or null while no row exists.
        val issued = { server.Server.start().state.find("scanner_requesters", "user_id", 1)?.get("code")?.asText() }
        MyPageSession.waitFor { code.findViewById<TextView>(R.id.fragment_setting_starter_pack_code).text.toString() == issued() }
        // reopened, the screen keeps the code and allows no second one
        val again = Robolectric.buildActivity(SettingStarterPackActivity::class.java).setup().get()
        assertEquals(issued(), again.findViewById<TextView>(R.id.fragment_setting_starter_pack_code).text.toString())
        // A disabled button means a second code cannot be asked for.
        assertEquals(false, again.findViewById<View>(R.id.fragment_setting_starter_pack_button).isEnabled)
    }

    @Test
    fun aUserOutsideJapanIsIssuedAScanServiceCode() {
        (server.Server.start().state.table("users")[0] as ObjectNode).put("country", "IN")
        // The user's country is set to IN before the row opens, and the row opens
        // SettingScanServiceActivity.
        val scan = MyPageSession.open(MyPageSession.otherSettingsRow(RowItem.IdentifierCodeIssueItem, true), SettingScanServiceActivity::class.java)
        assertEquals("taro.yamada@example.com", scan.findViewById<TextView>(R.id.fragment_setting_scan_service_email).text.toString())
        MyPageSession.waitFor { scan.findViewById<View>(R.id.fragment_setting_scan_service_button).isEnabled }
        scan.findViewById<View>(R.id.fragment_setting_scan_service_button).performClick()
        TestApp.idle()
        // The scan service screen's confirmation uses the same dialog tag as the identifier code
        // screen.
        val confirm = scan.supportFragmentManager.findFragmentByTag("DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE") as androidx.fragment.app.DialogFragment
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val code = scan.findViewById<TextView>(R.id.fragment_setting_scan_service_code)
        // Passes once the code shown is not empty and equals the code the server stored for user
        // 1.
        MyPageSession.waitFor { code.text.isNotEmpty() && code.text.toString() == server.Server.start().state.find("scanner_requesters", "user_id", 1)?.get("code")?.asText() }
    }

    @Test
    fun theQrMenuShowsAJapanUserTheMailButton() {
        TestApp.logIn()
        // Leaving and returning makes the app load the user's status in the foreground before the
        // menu is built.
        TestApp.leaveAndReturn()
        // The QR camera is installed before the menu activity is built.
        net.dorviria.app.QrCamera.install()
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        val mail = menu.findViewById<View>(R.id.mail_button)
        assertEquals(View.VISIBLE, mail.visibility)
        mail.performClick()
        // The test only checks that the mail button starts some activity.
        assertNotNull(shadowOf(menu).nextStartedActivity)
    }
}
