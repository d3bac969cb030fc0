/*
 * Robolectric tests that open UploadProfileCardActivity in a given mode with a signed-in account.
 * They feed date-picker results straight into the activity's callback, press the upload menu item
 * and look for the dialog fragment that results. open installs DeviceKeyStore, clears the
 * process-wide EightNewAccountManager.instance and adds the account before building the activity.
 * signOut undoes the account and the instance after each test, so the singleton never carries one
 * test's state into the next. The main looper is idled after the menu press so that a dialog
 * committed by posted work is in the fragment manager before the lookup.
 */
package net.dorviria.ui.uploadProfileCard

import android.accounts.Account
import android.accounts.AccountManager
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.core.feature.profilecard.UploadProfileCardMode
import net.dorviria.app.DeviceKeyStore
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/**
 * The older own-card upload screen: a past career's card asks for both dates and refuses a start
 * after the end; the first card asks for its start date before it is sent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class UploadProfileCardActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same Account instance is added in open and removed in signOut, so the removal matches
     * the account that was added.
     */
    private val account by lazy { Account("user", app.getString(R.string.account_type)) }

    private fun open(mode: UploadProfileCardMode): UploadProfileCardActivity {
        DeviceKeyStore.install()
        // The account manager the process keeps may hold an earlier test's (signed-out) state.
        EightNewAccountManager.instance = null
        shadowOf(AccountManager.get(app)).addAccount(account)
        // setup() runs the lifecycle through resume, so the mode-dependent views already have
        // their visibility when the test reads them.
        return Robolectric.buildActivity(UploadProfileCardActivity::class.java, UploadProfileCardActivity.newIntent(app, mode))
            .setup().get()
    }

    /** The signed-in account goes, and with it the account manager the process keeps (a later test starts signed out). */
    @After
    fun signOut() {
        // This runs after every test, including a failed one, so no account is left for the next
        // test.
        AccountManager.get(app).removeAccountExplicitly(account)
        EightNewAccountManager.instance = null
    }

    /**
     * Builds the bundle the date callback is handed: year, month and a fixed day 1. Whatever base
     * the month uses, date(2020, 5) lies more than a year after date(2019, 0), so the start is
     * after the end.
     */
    private fun date(year: Int, month: Int) = Bundle().apply {
        putInt("year", year)
        putInt("month", month)
        putInt("day", 1)
    }

    @Test
    fun aPastCardWhoseStartIsAfterItsEndIsNotSent() {
        val activity = open(UploadProfileCardMode.ADD_PAST_EIGHT)
        // A past card shows the end-date field and hides the notice area.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.career_to_date).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notice_area).visibility)

        // Calling the callback directly skips showing a picker. BUTTON_POSITIVE takes the confirm
        // path for each key.
        activity.onDatePickerDialogClicked(UploadProfileCardActivity.DIALOG_KEY_FROM, date(2020, 5), DialogInterface.BUTTON_POSITIVE)
        activity.onDatePickerDialogClicked(UploadProfileCardActivity.DIALOG_KEY_TO, date(2019, 0), DialogInterface.BUTTON_POSITIVE)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_upload_profile_card))
        // Idling runs the posted work so the error dialog's fragment transaction is committed
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UploadProfileCardActivity.DIALOG_KEY_ERROR))
        // The activity did not finish, so the screen stays open with nothing sent.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theFirstCardAsksForItsStartDate() {
        val activity = open(UploadProfileCardMode.INITIAL)
        // The first card hides the end-date field and asks only for a start.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.career_to_date).visibility)

        // No start date was picked, so the upload press shows the empty-start dialog instead of
        // sending.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_upload_profile_card))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UploadProfileCardActivity.DIALOG_KEY_EMPTY_FROM))
    }
}
