/*
 * Exercises settings screens reached from my page against the in-process server, whose state the
 * tests read through server.Server.start().state and MyPageSession.profile(). Each test opens a
 * screen through MyPageSession, drives its widgets and dialogs, and idles in repeated passes until
 * the server's state or a toast shows the outcome. Several tests then reopen the screen to check
 * that the held value is shown again. The users table is shared across tests, so a test that
 * changes the stored password puts it back.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import connection.SettingsItem
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageActivity
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity
import person.gender.Gender
import person.gender.GenderSetting
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The settings, opened from the my page's menu: the gender (its row), the other settings' password
 * change, login mail change, country and scout message choice are held by the server; a wrong current password or a
 * confirmation that differs, or a taken or malformed address, is refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MyPageSettingsTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun thePasswordChangedInTheOtherSettingsIsHeld() {
        // The current password must match the users row, "eight-pass1", for the change to go
        // through.
        val change = passwordScreen()
        type(change, "eight-pass1", "eight-pass2", "eight-pass2")
        MyPageSession.waitFinished(change)
        // Row 0 is the logged-in user; the cast to ObjectNode lets the test write the old password
        // back afterwards.
        val user = server.Server.start().state.table("users")[0] as com.fasterxml.jackson.databind.node.ObjectNode
        assertEquals("eight-pass2", user["password"].asText())
        user.put("password", "eight-pass1") // the data file's password again, for the other tests' log in
    }

    @Test
    fun aWrongPasswordOrConfirmationIsRefused() {
        val change = passwordScreen()
        type(change, "wrong-pass1", "eight-pass2", "eight-pass2")
        // type idles ten passes after the click, so the refusal toast is already shown when it is
        // read.
        assertEquals(change.getString(R.string.setting_change_password_error_current_wrong), ShadowToast.getTextOfLatestToast())
        type(change, "eight-pass1", "eight-pass2", "eight-pass3")
        assertEquals(change.getString(R.string.setting_change_password_error_discordance), ShadowToast.getTextOfLatestToast())
        // Neither refused attempt reached the stored password.
        assertEquals("eight-pass1", server.Server.start().state.table("users")[0]["password"].asText())
    }

    @Test
    fun theScoutMessageChoiceIsHeldAndShown() {
        val scout = MyPageSession.open(otherSettingsRow(SettingsItem.RowItem.ScoutMessageReceptionItem), ScoutMessageActivity::class.java)
        // Five idle passes let the screen load the current choice before its value is read.
        repeat(5) { TestApp.idle() }
        val value = scout.findViewById<TextView>(R.id.scout_message_item_value)
        assertEquals(scout.getString(R.string.scout_message_setting_receive), value.text.toString())
        scout.findViewById<View>(R.id.scout_message_item).performClick()
        val choice = MyPageSession.open(scout, ScoutMessageSettingActivity::class.java)
        choice.findViewById<View>(R.id.scout_message_setting_item_reject).performClick()
        MyPageSession.waitFinished(choice)
        // The reject choice is stored as 0 in the profile's receive_scout_message.
        assertEquals(0, MyPageSession.profile()["receive_scout_message"].asInt())
        assertEquals(scout.getString(R.string.scout_message_setting_reject), value.text.toString())
    }

    @Test
    fun theScoutMessageChoiceClosesAfterAPause() {
        val scout = MyPageSession.open(otherSettingsRow(SettingsItem.RowItem.ScoutMessageReceptionItem), ScoutMessageActivity::class.java)
        repeat(5) { TestApp.idle() }
        scout.findViewById<View>(R.id.scout_message_item).performClick()
        // another app in front for a while before the choice
        val choice = org.robolectric.Robolectric.buildActivity(ScoutMessageSettingActivity::class.java, shadowOf(scout).nextStartedActivity)
            .setup().pause().resume().get()
        choice.findViewById<View>(R.id.scout_message_setting_item_reject).performClick()
        MyPageSession.waitFinished(choice)
    }

    @Test
    fun theCountryChosenIsHeldAndShown() {
        val other = otherSettingsRow(SettingsItem.RowItem.CountryOfUseItem)
        val country = MyPageSession.open(other, SettingCountryActivity::class.java)
        val list = countries(country)
        // the user's country first
        assertEquals("Japan", name(list, 0).text.toString())
        // Row 1 is picked, then the confirmation dialog's positive button must be pressed before
        // anything is sent.
        name(list, 1).performClick()
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        MyPageSession.waitFinished(country)
        // Picking India stores "IN"; reopening the list shows "India" first because the user's
        // country comes first.
        assertEquals("IN", server.Server.start().state.table("users")[0]["country"].asText())

        // The country row's position is looked up in the fragment's store instead of being fixed,
        // so it follows any reordering of the rows.
        tap(other.findViewById(R.id.settingList), (other.supportFragmentManager.findFragmentById(R.id.settings_container) as OtherSettingsFragment).store.toList().indexOf(SettingsItem.RowItem.CountryOfUseItem))
        assertEquals("India", name(countries(MyPageSession.open(other, SettingCountryActivity::class.java)), 0).text.toString())
    }

    /**
     * Polls up to 300 idle passes until the adapter holds exactly 3 items; if that never happens
     * the list is still returned and the row lookups fail.
     */
    private fun countries(screen: SettingCountryActivity): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.select_country_list)
        for (i in 0 until 300) {
            if (list.adapter!!.itemCount == 3) break
            TestApp.idle()
        }
        return list
    }

    @Test
    fun theLoginMailChangedIsHeld() {
        val screen = MyPageSession.open(otherSettingsRow(SettingsItem.RowItem.LoginInformationItem), UserIdSettingActivity::class.java)
        changeMail(screen, "taro.y@example.com", "eight-pass1")
        MyPageSession.waitFinished(screen)
        assertEquals("taro.y@example.com", server.Server.start().state.table("users")[0]["mail_address"].asText())
    }

    @Test
    fun aTakenOrMalformedMailOrAWrongPasswordIsRefused() {
        val screen = MyPageSession.open(otherSettingsRow(SettingsItem.RowItem.LoginInformationItem), UserIdSettingActivity::class.java)
        changeMail(screen, "jiro.ito@example.com", "eight-pass1")
        assertEquals(screen.getString(R.string.user_id_setting_error_mail_duplicated), ShadowToast.getTextOfLatestToast())
        // The toast count taken here lets each later refusal be checked to add exactly one toast,
        // so a stale message cannot pass for a new one.
        val toasts = ShadowToast.shownToastCount()
        changeMail(screen, "taro.y@example.com", "wrong-pass1")
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(screen.getString(R.string.user_id_setting_error_password_not_match), ShadowToast.getTextOfLatestToast())
        // An address without a dot after the @ is refused as a malformed format.
        changeMail(screen, "taro.y@example", "eight-pass1")
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertEquals(screen.getString(R.string.user_id_setting_error_mail_incorrect_format), ShadowToast.getTextOfLatestToast())
        // After all three refusals the stored address is still the original one.
        assertEquals("taro.yamada@example.com", server.Server.start().state.table("users")[0]["mail_address"].asText())
    }

    /** The new address typed twice, the change button, the current password asked for. */
    private fun changeMail(screen: UserIdSettingActivity, mail: String, password: String) {
        screen.findViewById<EditText>(R.id.user_id_mail).setText(mail)
        screen.findViewById<EditText>(R.id.user_id_mail_confirm).setText(mail)
        screen.findViewById<View>(R.id.user_id_change_button).performClick()
        TestApp.idle()
        // The change button opens a dialog asking for the current password before anything is
        // sent.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_password_check_pass_text)!!.setText(password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Ten idle passes give the request and its toast time to finish.
        repeat(10) { TestApp.idle() }
    }

    @Test
    fun theGenderChosenIsHeldAndShown() {
        val settings = settings()
        tap(settings.findViewById(R.id.setting_list), 0)
        val edit = MyPageSession.open(settings, EditBirthdayAndGenderActivity::class.java)
        edit.findViewById<View>(R.id.gender_text).performClick()
        TestApp.idle()
        // the gender list, then the choice dialog with it checked
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, GenderSetting.FEMALE.index, 0)
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(GenderSetting.FEMALE.index, null, it), GenderSetting.FEMALE.index, 0) }
        // Polls the server's my_profiles row for user_id 1 until a gender is stored, up to 300
        // idle passes.
        for (i in 0 until 300) {
            if (server.Server.start().state.find("my_profiles", "user_id", 1)?.get("gender") != null) break
            TestApp.idle()
        }
        // The gender is stored as the text of Gender.FEMALE's rawValue.
        assertEquals(Gender.FEMALE.rawValue.toString(), MyPageSession.profile()["gender"].asText())

        tap(settings.findViewById(R.id.setting_list), 0)
        val again = MyPageSession.open(settings, EditBirthdayAndGenderActivity::class.java)
        // The reopened screen reads the held gender back and shows the woman label.
        assertEquals(again.getString(R.string.profile_item_sex_woman), again.findViewById<TextView>(R.id.gender_text).text.toString())
    }

    @Test
    fun theBirthdayChosenIsHeldAndShownAFutureOneRefused() {
        val settings = settings()
        tap(settings.findViewById(R.id.setting_list), 0)
        val edit = MyPageSession.open(settings, EditBirthdayAndGenderActivity::class.java)
        edit.findViewById<View>(R.id.birthday_text).performClick()
        TestApp.idle()
        // the date picker's answers: a future day is refused, then 1990-05-17
        edit.onDatePickerDialogClicked("", android.os.Bundle().apply { putInt("year", 2990); putInt("month", 4); putInt("day", 17) }, DialogInterface.BUTTON_POSITIVE)
        // The year 2990 is in the future, so the date is refused and the profile keeps no
        // birthday.
        TestApp.idle()
        assertEquals(null, MyPageSession.profile()["birthday"])
        // Months are zero-based, so 4 is May, which gives "1990-05-17" below.
        edit.onDatePickerDialogClicked("", android.os.Bundle().apply { putInt("year", 1990); putInt("month", 4); putInt("day", 17) }, DialogInterface.BUTTON_POSITIVE)
        MyPageSession.waitFor { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.v8_activity_edit_birthday_and_gender_updated_birthday) }
        assertEquals("1990-05-17", MyPageSession.profile()["birthday"].asText())
        edit.finish()

        tap(settings.findViewById(R.id.setting_list), 0)
        val again = MyPageSession.open(settings, EditBirthdayAndGenderActivity::class.java)
        // The expected text is built with the context's own date format and the same zero-based
        // month, so it matches whatever format the locale uses.
        assertEquals(android.text.format.DateFormat.getDateFormat(again).format(java.util.GregorianCalendar(1990, 4, 17).time),
            again.findViewById<TextView>(R.id.birthday_text).text.toString())
    }

    private fun passwordScreen() =
        MyPageSession.open(otherSettingsRow(SettingsItem.RowItem.PasswordItem), SettingChangePasswordActivity::class.java)

    private fun otherSettingsRow(row: SettingsItem.RowItem) = MyPageSession.otherSettingsRow(row)

    private fun settings() = MyPageSession.settings()

    /**
     * Fills the three password fields, presses change and idles ten passes so the result or toast
     * has arrived.
     */
    private fun type(screen: SettingChangePasswordActivity, current: String, new: String, confirmation: String) {
        screen.findViewById<EditText>(R.id.current_password).setText(current)
        screen.findViewById<EditText>(R.id.new_password).setText(new)
        screen.findViewById<EditText>(R.id.new_password_confirm).setText(confirmation)
        screen.findViewById<View>(R.id.change_password_button).performClick()
        repeat(10) { TestApp.idle() }
    }

    /**
     * Scrolling, then measuring and laying out at 1080 by 1920, makes the RecyclerView bind a
     * holder for the position; without a bound holder the lookup returns null and the !! throws.
     */
    private fun name(list: RecyclerView, position: Int): TextView {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.list_item_select_county)
    }

    private fun tap(list: RecyclerView, position: Int) = MyPageSession.tap(list, position)
}
