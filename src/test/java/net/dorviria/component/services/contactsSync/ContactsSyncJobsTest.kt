package net.dorviria.component.services.contactsSync

import android.Manifest
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Process
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import app.di.ComponentHolder
import android.view.View
import net.dorviria.app.DeviceContacts
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.services.accountmanager.AuthenticatorService
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowContentResolver
import server.Server

/**
 * The contacts sync, logged in on the server replacement: turned on in my page's settings (the
 * contact collaboration row), the app asks the system for a sync of the contacts authority; the
 * system (played here) binds the app's sync adapter, which writes the stored people to the device's
 * contacts provider; turned off, the adapter removes them. The account manager's
 * authenticator trades the stored refresh token for a new access token at the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ContactsSyncJobsTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun theContactsSyncTurnedOnInTheSettingsWritesThePeopleToTheDeviceContactsAndOffRemovesThem() {
        // the app shown again: the process lifecycle starts the user status sync,
        // which tells whether the user's card updates go to the device (an entered own card)
        val settings = MyPageSession.settings(returned = true)
        PeopleScreens.waitFor { ComponentHolder.getComponent().navigator.isUpdateInfoNeeded }
        val contacts = Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // the settings' contact collaboration row: contacts sync on, which asks for the contacts permission
        MyPageSession.tap(settings.findViewById(R.id.setting_list), 1)
        val setting = MyPageSession.open(settings, DirectSettingActivity::class.java)
        setting.findViewById<View>(R.id.contacts_sync_setting_item_enabled).performClick()
        PeopleScreens.dialog(setting, "DIALOG_REQUEST_PERMISSION").cancel() // denied: nothing synced
        assertEquals(false, enabled())
        shadowOf(settings.application).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
        setting.findViewById<View>(R.id.contacts_sync_setting_item_enabled).performClick()
        answer(setting)
        sync(setting, 1)
        assertTrue(names(contacts).containsAll(listOf("Hanako Suzuki", "Ken Tanaka", "Yuki Sato")) && enabled())
        // off: the synced contacts are removed
        setting.findViewById<View>(R.id.contacts_sync_setting_item_disabled).performClick()
        answer(setting)
        sync(setting, 2)
        assertEquals(listOf<String>(), names(contacts))
        assertEquals(false, enabled())
    }

    private fun enabled() = ComponentHolder.getComponent().let { app.preferences.AppPreferences(it.sharedPreferences, it.syncManager).loadContactsSyncEnabled() }

    /** ContactsSyncStartActivity, started for its answer, answers the setting. */
    private fun answer(setting: DirectSettingActivity) {
        TestApp.idle()
        val start = MyPageSession.open(setting, ContactsSyncStartActivity::class.java)
        shadowOf(setting).receiveResult(start.intent, shadowOf(start).resultCode, null)
    }

    /** The system runs the [count]th sync of the contacts authority that the app requested, through the adapter the manifest names. */
    private fun sync(context: android.content.Context, count: Int) {
        val account = EightNewAccountManager.getInstance(context).account!!
        val authority = context.getString(R.string.contacts_sync_content_authority)
        PeopleScreens.waitFor { ShadowContentResolver.getStatus(account, authority)?.syncRequests == count }
        val request = ShadowContentResolver.getStatus(account, authority).syncExtras
        val service = Robolectric.buildService(ContactsSyncService::class.java).create().get()
        var result: SyncResult? = null
        ShadowBinder.setCallingUid(Process.SYSTEM_UID) // the adapter takes sync requests from the system only
        ISyncAdapter.Stub.asInterface(service.onBind(Intent("android.content.SyncAdapter")))
            .startSync(object : ISyncContext.Stub() {
                override fun sendHeartbeat() = Unit
                override fun onFinished(r: SyncResult) { result = r }
            }, authority, account, request)
        PeopleScreens.waitFor { result != null }
        ShadowBinder.reset()
    }

    private fun names(contacts: android.content.ContentProvider) = contacts.query(ContactsContract.Data.CONTENT_URI, arrayOf(StructuredName.DISPLAY_NAME),
        "${ContactsContract.Data.MIMETYPE} = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE), null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun theAuthenticatorRefreshesTheTokenAtTheServer() {
        val main = TestApp.logIn()
        val account = EightNewAccountManager.getInstance(main).account!!
        val refresh = AccountManager.get(main).getPassword(account)
        val service = Robolectric.buildService(AuthenticatorService::class.java).create().get()
        service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        val token = service.authenticator.getAuthToken(null, account, "", null)
        // a new access token the server knows as the user's; the refresh token handed out with it is stored
        assertEquals("1", Server.start().state.userOfToken(token.getString(AccountManager.KEY_AUTHTOKEN)).path("id").asText())
        assertTrue(AccountManager.get(main).getPassword(account) != refresh)
        // a second account of the app's type is refused
        val added = service.authenticator.addAccount(null, main.getString(R.string.account_type), null, null, null)
        assertEquals(main.getString(R.string.v8_login_account_exists), added.getString(AccountManager.KEY_ERROR_MESSAGE))
    }
}

