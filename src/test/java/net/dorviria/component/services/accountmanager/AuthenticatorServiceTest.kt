/*
 * Checks the path the system takes to the app's authenticator: a query for the authenticator
 * intent must resolve to exactly one service, AuthenticatorService, which returns a binder when
 * bound with that intent.
 */
package net.dorviria.component.services.accountmanager

import android.accounts.AccountManager
import android.content.Intent
import net.dorviria.app.DeviceKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The account the login saves needs the app's authenticator: the system finds it by its intent and binds it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AuthenticatorServiceTest {

    @Test
    fun theSystemsAuthenticatorIntentBindsTheAppsAuthenticator() {
        DeviceKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        // setPackage keeps the query to this app's own services, so authenticators of other
        // packages don't count.
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName)
        // single() throws on zero or several matches, so a missing or duplicate manifest entry
        // fails here.
        val found = context.packageManager.queryIntentServices(intent, 0).single().serviceInfo

        assertEquals(AuthenticatorService::class.java.name, found.name)
        val service = Robolectric.buildService(AuthenticatorService::class.java, intent).create().get()
        assertNotNull(service.onBind(intent))
    }
}
