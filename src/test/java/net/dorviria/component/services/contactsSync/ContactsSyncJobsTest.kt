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
import app.preferences.AppPreferences
import net.dorviria.app.DeviceContacts
import net.dorviria.app.TestApp
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.services.accountmanager.AuthenticatorService
import net.dorviria.net.account.EightNewAccountManager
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
 * The contacts sync, logged in on the server replacement: with contacts sync on, the full sync asks
 * the system for a sync of the contacts authority; the system (played here) binds the app's sync
 * adapter, which writes the stored people to the device's contacts provider. The account manager's
 * authenticator trades the stored refresh token for a new access token at the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ContactsSyncJobsTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun theFullSyncWritesThePeopleToTheDeviceContacts() {
        val main = TestApp.logIn()
        // the app shown again: the process lifecycle starts the user status sync,
        // which tells whether the user's card updates go to the device (an entered own card)
        TestApp.leaveAndReturn()
        PeopleScreens.waitFor { ComponentHolder.getComponent().navigator.isUpdateInfoNeeded }
        val contacts = Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // contacts sync on (the setting's row is not in this version), writing to the contacts allowed
        val component = ComponentHolder.getComponent()
        AppPreferences(component.sharedPreferences, component.syncManager).updateContactsSyncEnabled(true)
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_CONTACTS)
        AllSyncWorker.enqueue(main, false)
        val account = EightNewAccountManager.getInstance(main).account!!
        val authority = main.getString(R.string.contacts_sync_content_authority)
        PeopleScreens.waitFor { ShadowContentResolver.getStatus(account, authority)?.syncRequests == 1 }

        // the system runs the requested sync through the adapter the manifest names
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

        val names = contacts.query(ContactsContract.Data.CONTENT_URI, arrayOf(StructuredName.DISPLAY_NAME),
            "${ContactsContract.Data.MIMETYPE} = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE), null)
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertTrue(names.containsAll(listOf("Hanako Suzuki", "Ken Tanaka", "Yuki Sato")))
    }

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

