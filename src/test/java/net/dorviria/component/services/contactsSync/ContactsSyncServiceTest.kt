package net.dorviria.component.services.contactsSync

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.provider.ContactsContract
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ContactsSyncServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun resetAccountManager() {
        EightNewAccountManager.instance = null
    }

    /** A sync request reaches the contacts provider that the adapter writes, and the system finds the adapter. */
    @Test
    fun syncIsRequestedForTheContactsAuthorityOfTheRegisteredAdapter() {
        val account = Account("me", context.getString(R.string.account_type))
        AccountManager.get(context).addAccountExplicitly(account, "refresh", null)

        ContactsSyncService.requestSync(context, ContactsSyncService.SyncType.SYNC_ALL, 0L)

        assertEquals(1, ShadowContentResolver.getStatus(account, ContactsContract.AUTHORITY).syncRequests)
        val adapter = context.packageManager.queryIntentServices(Intent("android.content.SyncAdapter").setPackage(context.packageName), 0)
        assertEquals(ContactsSyncService::class.java.name, adapter.single().serviceInfo.name)
    }
}
