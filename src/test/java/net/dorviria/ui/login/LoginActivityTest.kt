/*
 * Runs LoginActivity inside the app's own dependency graph. One test checks the action bar title,
 * and the other clicks the Facebook button with a preset Facebook token and waits until an account
 * is stored. answerApi swaps the graph's plain and authenticated HTTP clients for ones whose
 * interceptor records each request and answers with the given JSON, so the token exchange stays
 * inside the test. The graph and the account manager are cleared before and after each test, so
 * every test builds them fresh.
 */
package net.dorviria.ui.login

import android.accounts.AccountManager
import android.os.Looper
import android.view.View
import app.di.ComponentHolder
import net.dorviria.app.DeviceKeyStore
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import com.facebook.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The login screen as the program joins it: its title shows in the action bar, and the Facebook button
 * signs in with the Facebook token (the provider grant of the OAuth API) and stores the account.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LoginActivityTest {

    /**
     * Each request is recorded as its method, encoded path and body text, in order.
     */
    private val requests = mutableListOf<String>()

    private fun answerApi(answer: (String) -> String) {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // A request without a body is recorded with an empty string.
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            requests += request.method + " " + request.url.encodedPath + " " + body
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer(request.url.encodedPath).toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The graph's HTTP clients answer here (the API host is not reached from a test).
        val component = ComponentHolder.getComponent()
        // The field is replaced by reflection with a Supplier, so this must run before the
        // activity is built and asks for a client.
        component.javaClass.getField("okHttpClientProvider").also { it.isAccessible = true }.set(component, supply.Supplier { client })
        // The authenticated client layers the graph's AuthInterceptor, built from its task queue,
        // account manager and localizer, over the same recording client.
        val authenticated = app.net.InterceptingClient(client, app.http.auth.AuthInterceptor(component.taskQueue, component.accountManager, component.localizer))
        component.javaClass.getField("authenticatedClientProvider").also { it.isAccessible = true }.set(component, supply.Supplier { authenticated })
    }

    @Test
    fun theTitleShowsInTheActionBar() {
        DeviceKeyStore.install()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val bar = controller.get().supportActionBar
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.v8_activity_login_title_string), bar?.title)
        assertTrue(bar!!.isShowing)
        // Driving the activity through to destroy ends its lifecycle before the graph is cleared.
        controller.pause().stop().destroy()
    }

    @Test
    fun facebookButtonSignsInWithTheFacebookToken() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        // Only the token path returns tokens, and every other path answers with an empty object.
        answerApi { path -> if (path == "/oauth/token.json") """{"access_token":"at","refresh_token":"rt"}""" else "{}" }
        // This current Facebook token carries only the token, application and user ids, and the
        // button is expected to use it.
        AccessToken.setCurrentAccessToken(
            AccessToken("fb-token", "app-id", "user-id", null, null, null, null, null, null, null)
        )
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.activity_login_facebook_login_button).performClick()
        val type = app.getString(R.string.account_type)
        // The loop waits up to 300 rounds of 100 ms, draining the main looper each time, and stops
        // once an account of the app's type exists.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AccountManager.get(app).getAccountsByType(type).isNotEmpty()) break
            Thread.sleep(100)
        }

        val token = requests.first { it.startsWith("POST /oauth/token.json") }
        // The token request body must name a provider and carry the Facebook token as
        // access_token.
        assertTrue(token, token.contains("provider=") && token.contains("access_token=fb-token"))
        // The refresh token rt from the answer is expected as the account's password, and single
        // demands exactly one account.
        assertEquals("rt", AccountManager.get(app).getPassword(AccountManager.get(app).getAccountsByType(type).single()))
        controller.pause().stop().destroy()
    }

    /** The graph and the account manager are process-wide: built anew over this test's application. */
    @Before
    fun reset() {
        ComponentHolder.component = null
        EightNewAccountManager.instance = null
    }

    @After
    fun dropFacebookToken() {
        // The Facebook token is static state, so it is cleared here to keep it out of later tests.
        AccessToken.setCurrentAccessToken(null)
        reset()
    }
}
