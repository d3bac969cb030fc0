/*
 * Checks that ReAuthRetryPolicy.retry, handed a 401 whose body says the token expired, replaces
 * the stored auth token before the retry. The account and its token are seeded in Robolectric's
 * AccountManager, and the EightNewAccountManager singleton is read both before and after the
 * retry.
 */
package callback2

import android.accounts.Account
import android.accounts.AccountManager
import app.deeplink.NetworkClient
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ReAuthRetryPolicyTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The singleton and its last refresh time are static, so they are cleared after each test to
     * keep a cached manager or refresh time from leaking into the next one.
     */
    @After
    fun resetAccountManager() {
        EightNewAccountManager.instance = null
        EightNewAccountManager.lastTokenRefreshTime = 0
    }

    /** An "expired" 401 refreshes the token, and the retry no longer sends the expired one. */
    @Test
    fun anExpiredTokenIsReplacedBeforeTheRetry() {
        val account = Account("me", context.getString(R.string.account_type))
        val manager = AccountManager.get(context)
        manager.addAccountExplicitly(account, "refresh", null)
        manager.setAuthToken(account, context.getString(R.string.auth_token_type), "expired-token")
        val accountManager = EightNewAccountManager.getInstance(context)
        accountManager.getAuthToken()

        val policy = ReAuthRetryPolicy(context, NetworkClient(context), 1000, 1, 1f, true)
        policy.retry(AuthFailureError(NetworkResponse(401, "{\"message\":\"expired\"}".toByteArray(), false, 0L, emptyList())))

        assertNotEquals("expired-token", accountManager.getAuthToken())
    }
}
