/*
 * Runs the OAuth sign-in with a real EightNewAccountManager on Robolectric's AccountManager.
 * TokenStore.storeSignIn keeps the tokens, signInIfNotExists creates the account from them, and
 * signOut removes it again. The order matters: without stored tokens, signInIfNotExists fails with
 * IllegalStateException.
 */
package token

import android.accounts.AccountManager
import net.dorviria.net.account.EightNewAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The OAuth sign-in steps: tokens stored, the account written from them, and signed out again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class TokenStoreSignInTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun signInWritesTheAccountFromTheStoredTokensAndSignOutRemovesIt() {
        val accountManager = EightNewAccountManager(context)
        TokenStore(accountManager).storeSignIn("access", "bearer", "refresh")

        // blockingGet waits for the account to be written before hasAccount is checked.
        accountManager.signInIfNotExists(context).blockingGet()

        assertTrue(accountManager.hasAccount())
        assertEquals("access", accountManager.getAuthToken())
        // The refresh token sits in the password slot, where AccountAuthenticator reads it.
        assertEquals("refresh", AccountManager.get(context).getPassword(accountManager.getAccount()))

        // signOut runs synchronously here, since hasAccount is checked right after it with no
        // waiting.
        accountManager.signOut(context)
        assertFalse(accountManager.hasAccount())
    }

    @Test(expected = IllegalStateException::class)
    fun signInFailsWithoutStoredTokens() {
        // blockingGet rethrows the single's IllegalStateException, which the expected attribute of
        // the test annotation catches.
        EightNewAccountManager(context).signInIfNotExists(context).blockingGet()
    }
}
