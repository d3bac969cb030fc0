/*
 * Runs ApiProvider end to end over an OkHttp client whose interceptor fakes every response, then
 * checks how each error body becomes an ApiException. The tests cover which JSON fields fill
 * message, detail and the codes, and when the plain HTTP message is kept instead. Every failure
 * must also reach the ErrorHandler given to ApiProvider as the very same object, which it records
 * in handled.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.http.GET

/** API errors go through ApiProvider's client: each HTTP failure becomes an ApiException and reaches the handler. */
class ErrorHandlingCallAdapterFactoryTest {
    interface TestApi {
        @GET("/x.json")
        fun get(): Single<JsonNode>
    }

    /**
     * Filled by the ErrorHandler. JUnit makes a new instance for each test, so each test starts
     * empty and failure expects exactly one entry.
     */
    private val handled = mutableListOf<Throwable>()

    /** A client whose every call answers [code] with [body]; nothing leaves the machine. */
    private fun api(code: Int, contentType: String, body: String): TestApi {
        // The interceptor answers without calling proceed, so no request leaves the process. Its
        // fixed message text shows up in the fallback messages asserted below.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("Server said no")
                .header("Content-Type", contentType)
                .body(body.toResponseBody(contentType.toMediaType())).build()
        }.build()
        // ApiConverterFactory is the converter under test; the base URL only has to be well
        // formed.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).addConverterFactory(ApiConverterFactory())
        return ApiProvider(builder, TestApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {
                handled += throwable
            }
        }).get()
    }

    private fun failure(api: TestApi): ApiException {
        // Turns either outcome into a value. A success maps to an AssertionError, which then fails
        // the cast below; an error is passed through by onErrorReturn.
        val error = api.get().map<Throwable> { AssertionError("no error") }.onErrorReturn { it }.blockingGet()
        // assertSame shows the handler got the same instance the caller sees, not a copy or a
        // wrapper.
        assertSame(error, handled.single())
        return error as ApiException
    }

    @Test
    fun errorObjectGivesItsMessageCodeAndFirstReason() {
        // reasons holds two values, and only the first, 7, becomes reasonCode.
        val e = failure(api(422, "application/json; charset=utf-8", """{"error":{"message":"bad card","code":12,"reasons":[7,8]}}"""))
        assertTrue(e.hasStatusAndErrorCode(422, 12))
        assertEquals("bad card", e.message)
        assertEquals(7, e.reasonCode)
    }

    @Test
    fun retryAfterGivesTheFixedMessage() {
        // With errors (plural) and retry_after, the message is expected to be the fixed text
        // retry_after rather than the body's own slow down.
        val e = failure(api(429, "application/json; charset=utf-8", """{"errors":{"code":3,"retry_after":30,"message":"slow down"}}"""))
        assertTrue(e.hasStatusAndMessage(429, "retry_after"))
    }

    @Test
    fun topLevelFieldsFillTitleAndMessage() {
        // A body with no error wrapper: the top-level title goes to detail, message to message,
        // and code to errorCode.
        val e = failure(api(400, "application/json; charset=utf-8", """{"title":"Oops","message":"missing name","code":5}"""))
        assertEquals("Oops", e.detail)
        assertEquals("missing name", e.message)
        assertEquals(5, e.errorCode)
    }

    @Test
    fun aJsonErrorBodyThatDoesNotParseKeepsTheHttpMessage() {
        // The JSON is truncated, so parsing fails, yet the result is still an ApiException with
        // status 502 and the HTTP fallback message.
        val e = failure(api(502, "application/json; charset=utf-8", """{"error":"""))
        assertTrue(e.isStatus(502))
        assertEquals("HTTP 502 Server said no", e.message)
    }

    @Test
    fun otherContentTypeKeepsTheHttpMessage() {
        // Without the charset parameter the body is not read as an error object, so its message is
        // ignored and errorCode stays null.
        val e = failure(api(500, "application/json", """{"error":{"message":"ignored"}}"""))
        assertTrue(e.isStatus(500))
        assertEquals("HTTP 500 Server said no", e.message)
        assertEquals(null, e.errorCode)
    }
}
