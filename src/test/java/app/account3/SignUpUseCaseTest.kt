/*
 * Builds a real SignUpUseCase over a fake OkHttp client that records each request and answers 200
 * with an empty JSON object. This lets each test check both the result and what was sent. A
 * validation failure must leave requests empty; valid input must send exactly one request, to the
 * registration path, with the address in its form body.
 */
package app.account3

import android.app.Application
import android.content.Context
import api.client.AccountApi
import api.client.ApiProvider
import api.client.ErrorHandler
import app.account.settings.AuthorizeError
import app.account.settings.EmailValidator
import app.account.settings.PasswordValidator
import app.dispatch5.ScreenStateDispatcher
import app.preferences.AppPreferences
import app.webview.RequestDelayer
import com.google.gson.Gson
import net.dorviria.domain.setting.AuthorizeValidationException
import net.dorviria.net.account.EightNewAccountManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Invalid input fails before any request; valid input posts the login account registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpUseCaseTest {
    /**
     * Written by the interceptor and read by the assertions. JUnit creates a fresh test instance
     * per test, so the list holds only that test's requests.
     */
    private val requests = mutableListOf<Request>()

    private fun useCase(): SignUpUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests.add(chain.request())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The callback executor runs callbacks on the calling thread, so no Android main looper is
        // needed to deliver results.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
        val provider = ApiProvider(builder, AccountApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        val context = RuntimeEnvironment.getApplication()
        // Preferences over a private SharedPreferences file of the Robolectric application, with
        // Gson for stored objects.
        val prefs = AppPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE), Gson())
        return SignUpUseCase(ScreenStateDispatcher(RequestDelayer()), provider, EightNewAccountManager(context),
            EmailValidator, PasswordValidator, prefs)
    }

    @Test
    fun emptyAddressFailsWithoutRequest() {
        // await lets the Single finish before the checks. The passwords are valid, so only the
        // empty address can fail, as MAIL_ADDRESS_EMPTY.
        useCase().getSingle("", "Abcdefg1!", "Abcdefg1!").test().await()
            .assertError { it is AuthorizeValidationException && it.error == AuthorizeError.MAIL_ADDRESS_EMPTY }
        assertTrue(requests.isEmpty())
    }

    @Test
    fun validInputPostsRegistration() {
        // The 200 answer with an empty object completes the sign-up with Unit.
        useCase().getSingle("a@example.com", "Abcdefg1!", "Abcdefg1!").test().await().assertValue(Unit)
        assertEquals("/eight_users/me/login_account_registration.json", requests.single().url.encodedPath)
        // Copies the request body into an okio Buffer to read it as UTF-8 text.
        val body = Buffer().also { requests.single().body!!.writeTo(it) }.readUtf8()
        assertTrue(body, body.contains("social_account%5Baddress%5D=a%40example.com"))
    }
}
