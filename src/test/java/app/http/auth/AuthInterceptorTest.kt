/*
 * Checks that AuthInterceptor adds a bearer token taken from the account manager to a request for
 * the API host. The account and its token are stored through Robolectric's AccountManager. The
 * interceptor runs ahead of a final interceptor that captures the request and answers 200, so the
 * captured request is the one that would go out.
 */
package app.http.auth

import android.accounts.Account
import android.accounts.AccountManager
import app.environment.EnvironmentConfig
import app.net.ApiHeaders
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AuthInterceptorTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A new process: the account's token is stored, none is cached yet; an API call still carries it. */
    @Test
    fun anInternalRequestCarriesTheStoredAccountsToken() {
        // The account type and token type come from the app's resources, the same values the
        // interceptor looks up.
        val account = Account("me", context.getString(R.string.account_type))
        AccountManager.get(context).addAccountExplicitly(account, "refresh", null)
        AccountManager.get(context).setAuthToken(account, context.getString(R.string.auth_token_type), "stored")
        // The request below targets the host of the first URL here.
        val config = EnvironmentConfig("https://api.example.test", "https://web.example.test", "https://chat.example.test", "https://web.example.test", "https://cdn.example.test")
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(ApiHeaders(context), EightNewAccountManager(context), config))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody(null)).build()
            }
            .build()

        // execute runs synchronously, and close releases the response body.
        client.newCall(Request.Builder().url("https://api.example.test/my_profile.json").build()).execute().close()

        // The stored token is sent with a Bearer prefix.
        assertEquals("Bearer stored", sent!!.header("Authorization"))
    }
}
