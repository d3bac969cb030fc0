/*
 * Runs AddEducationalRecordUseCase against an interceptor that logs each request as one line and
 * answers according to its path, and a RealmProvider proxy that logs only method names. A POST to
 * the records path gets back a record id, and any other path gets an empty profile. The test
 * expects the POST with form-encoded fields, a GET of the user's own profile and one
 * writeTransaction.
 */
package app.educationalrecord

import android.app.Application
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.ProfileApi
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.webview.RequestDelayer
import career.education.EditingEducationalRecord
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** Adding an educational record posts the form's fields, gives the new id and reloads the own profile. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AddEducationalRecordUseCaseTest {
    /**
     * Each entry is the method, encoded path and body text joined by spaces, so one string check
     * can match a whole request.
     */
    private val requests = mutableListOf<String>()
    private val writes = mutableListOf<String>()

    private fun api(): ApiProvider<ProfileApi> {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // A GET has no body, so the ?. call writes nothing and the entry ends in an empty
            // body.
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            requests += "${request.method} ${request.url.encodedPath} $body"
            // Only the records path returns an id; every other request, including the profile
            // reload, gets an empty profile object.
            val json = if (request.url.encodedPath == "/my_profile/educational_records.json") """{"educational_record":{"id":"rec-7"}}"""
            else """{"profile":{}}"""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Callbacks run inline on the calling thread.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        return ApiProvider(builder, ProfileApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
    }

    /**
     * Every RealmProvider call is only recorded by name and returns null, so no write actually
     * runs. A method with a primitive return type would throw on that null.
     */
    private val realm = java.lang.reflect.Proxy.newProxyInstance(
        RealmProvider::class.java.classLoader, arrayOf(RealmProvider::class.java)
    ) { _, method, _ -> writes += method.name; null } as RealmProvider

    @Test
    fun recordIsPostedAndTheProfileReloaded() {
        // Calendar.set(year, month, day) keeps the current time of day, which does not matter
        // because the assertions check only the date text, e.g. April 1 2010 as 2010-04-01.
        val from = Calendar.getInstance().apply { set(2010, Calendar.APRIL, 1) }.time
        val to = Calendar.getInstance().apply { set(2014, Calendar.MARCH, 1) }.time
        val record = EditingEducationalRecord("", "Keio", "college", "Economics", "BA", from, to, emptyList())

        // await blocks until the Single ends, and single() fails unless exactly one value was
        // emitted.
        val id = AddEducationalRecordUseCase(UseCaseDispatcher(RequestDelayer()), api(), realm)
            .getSingle(record).test().await().values().single()

        assertEquals("rec-7", id)
        val post = requests.first()
        assertTrue(post, post.startsWith("POST /my_profile/educational_records.json"))
        // %5D is an encoded ], so each field is sent under a bracketed form key.
        assertTrue(post, post.contains("school%5D=Keio") && post.contains("kind%5D=college"))
        assertTrue(post, post.contains("date_from%5D=2010-04-01") && post.contains("date_to%5D=2014-03-01"))
        // The profile reload may appear anywhere in the list, not only at a fixed position.
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /my_profile.json") })
        assertEquals(listOf("writeTransaction"), writes)
    }
}
