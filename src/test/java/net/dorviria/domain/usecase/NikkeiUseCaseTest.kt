/*
 * Builds a NikkeiUseCase whose two API providers share one OkHttp interceptor that answers every
 * request locally. GET requests get a list holding one account of the chosen provider, while POST
 * requests have their form body recorded and get the chosen status and JSON. The tests drive login
 * with a callback URL and then check what was posted and what the returned stream emits. The
 * database provider throws when read, so any path that touches stored people fails the test.
 */
package net.dorviria.domain.usecase

import android.webkit.CookieManager
import api.client.ApiConverterFactory
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.SocialAccountApi
import api.client.SocialServiceApi
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.deeplink.NetworkClient
import app.environment.EnvironmentConfig
import app.preferences.AppPreferences
import app.view.CookieManagerHolder
import com.google.gson.Gson
import net.dorviria.datasource.sqlite.PersonDao
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import peoplecache.PeopleCacheReader
import retrofit2.Retrofit

/** The Nikkei account link: the sign-in page's callback code is posted for the Nikkei provider once, and only while not linked. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NikkeiUseCaseTest {
    /**
     * Holds the form bodies of every POST, in order. JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private val posted = mutableListOf<String>()

    /** A use case whose server lists one account of [linkedProvider] and accepts every link; nothing leaves the machine. */
    private fun useCase(linkedProvider: String, linkCode: Int = 200, linkAnswer: String = """{"social_account":{"id":2,"provider_name":"nikkei","status":"active","address":""}}"""): NikkeiUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val post = request.method == "POST"
            val body = if (post) {
                // The request body is copied into a buffer to be read as text, and a POST is
                // assumed to have one.
                posted += Buffer().also { request.body!!.writeTo(it) }.readUtf8()
                linkAnswer
            } else {
                """{"social_accounts":[{"social_account":{"id":1,"provider_name":"$linkedProvider","status":"active","address":""}}]}"""
            }
            // Only the POST takes the chosen code, so an error answer still follows a successful
            // account list.
            val code = if (post) linkCode else 200
            // The message is OK whatever the code, so the use case has to judge the outcome by the
            // status code and the body.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("OK")
                .header("Content-Type", "application/json; charset=utf-8")
                .body(body.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
        }.build()
        // Each provider gets a new Retrofit builder whose callback executor runs callbacks on the
        // calling thread.
        val builder = { Retrofit.Builder().baseUrl("http://localhost/").client(client).addConverterFactory(ApiConverterFactory()).callbackExecutor { it.run() } }
        val errors = object : ErrorHandler { override fun onError(throwable: Throwable) = Unit }
        val context = RuntimeEnvironment.getApplication()
        val noDatabase = object : DatabaseProvider {
            // Reading the database throws AssertionError, so these tests pass only if login never
            // reaches stored people.
            override val database: SqlDatabase get() = throw AssertionError("no Facebook account here")
            override fun openDatabase(): SqlDatabase = database
        }
        // The API base matches the Retrofit base URL, and the web host matches the callback URLs
        // used below.
        return NikkeiUseCase(
            context, CookieManagerHolder(CookieManager.getInstance()),
            EnvironmentConfig("http://localhost/", "https://web.example/", "https://message.example/", "https://web.example", "https://materials.example/"),
            AppPreferences(context.getSharedPreferences("nikkei-test", 0), Gson()), NetworkClient(context),
            PeopleCacheReader(PersonDao(noDatabase)),
            ApiProvider(builder(), SocialAccountApi::class.java, errors), ApiProvider(builder(), SocialServiceApi::class.java, errors)
        )
    }

    @Test
    fun theCallbackCodeLinksTheNikkeiAccount() {
        val useCase = useCase("google")
        val callback = "https://web.example/login/call_back/nikkei?code=abc"
        assertTrue(useCase.isCallbackUrl(callback))
        // A URL on another host is not treated as a callback.
        assertFalse(useCase.isCallbackUrl("https://id.nikkei.com/lounge"))
        useCase.login(callback).test().await().assertComplete()
        // The code from the callback query is posted as a form with the Nikkei provider value 3,
        // and the brackets in the field name are URL-encoded.
        assertEquals(listOf("type=code&code=abc&social_account%5Bprovider%5D=3"), posted)
        // Not linked yet: an article waits for the link.
        useCase.articleUrl("A1").test().await().assertError(NikkeiUseCase.NikkeiDisconnectedException::class.java)
    }

    @Test
    fun aLinkedAccountIsNotLinkedAgain() {
        // The account list already names nikkei, so login completes with Unit and nothing is
        // posted.
        useCase("nikkei").login("https://web.example/login/call_back/nikkei?code=abc").test().await()
            .assertValue(Unit).assertComplete()
        assertTrue(posted.isEmpty())
    }

    @Test
    fun aServiceLinkedToAnotherEightAccountCountsAsLinked() {
        // A 400 carrying duplicate_service still completes with Unit, while duplicate_account
        // fails with the DUPLICATE_ACCOUNT error code.
        useCase("google", 400, """{"message":"duplicate_service"}""")
            .login("https://web.example/login/call_back/nikkei?code=abc").test().await().assertValue(Unit).assertComplete()
        useCase("google", 400, """{"message":"duplicate_account"}""")
            .login("https://web.example/login/call_back/nikkei?code=abc").test().await()
            .assertError { it is NikkeiUseCase.NikkeiErrorException && it.errorCode == NikkeiUseCase.NikkeiErrorException.ErrorCode.DUPLICATE_ACCOUNT }
    }
}
