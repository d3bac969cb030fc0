/*
 * Checks how ApiClient builds the OAuth token request and how ApiHeaders builds the user agent and
 * common headers, using the Robolectric application as Context. The token request is expected to
 * be a POST to the configured API base. It carries the app-id header but no Authorization, with
 * two retries and the parameters joined by & as its body.
 */
package app.net

import android.content.Context
import app.environment.EnvironmentConfig
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ApiClientTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val headers = ApiHeaders(context)
    /**
     * EnvironmentConfig takes five base URLs, and only the first one, the API base, shows up in
     * the request checked below.
     */
    private val client = ApiClient(
        context,
        EnvironmentConfig("https://api.example.test", "https://web.example.test", "https://chat.example.test", "https://web.example.test", "https://cdn.example.test"),
        headers
    )

    @Test
    fun tokenRequestPostsTheJoinedParametersWithTheDeviceHeadersAndNoBearer() {
        // Each entry is already a key=value pair, and the expected body shows them joined with &
        // and left unencoded.
        val request = client.buildTokenRequest(arrayOf("grant_type=password", "username=a"))

        assertEquals("POST", request.requestMethod)
        assertEquals("https://api.example.test/oauth/token.json", request.url.build())
        assertEquals(context.packageName, request.headers.getFirstHeaderStringValue("X-EIGHT-APPID"))
        assertEquals(null, request.headers.authorization)
        assertEquals(2, request.numberOfRetries)
        val body = ByteArrayOutputStream().also { request.content.writeTo(it) }
        assertEquals("grant_type=password&username=a", body.toString())
        // The declared length must equal the bytes actually written:
        // "grant_type=password&username=a" is 30 bytes.
        assertEquals(body.size().toLong(), request.content.length)
    }

    @Test
    fun userAgentJoinsTheVersionWithoutASpaceOnlyForTheDefaultAppId() {
        val agent = headers.buildUserAgent()
        // The format depends on the running package name, so the test checks whichever branch
        // applies. With the default app id the version follows the prefix directly. Otherwise the
        // package name and a space sit between the prefix and the version.
        if (context.packageName == "net.eightapp") {
            assertEquals("Android Eight" + support.ReactiveExtensions.getAppVersion(context), agent)
        } else {
            assertEquals("Android Eight ${context.packageName} " + support.ReactiveExtensions.getAppVersion(context), agent)
        }
        // The common header map must not carry Authorization on its own.
        assertFalse(headers.buildHeaders().containsKey("Authorization"))
    }

    @Test
    fun aNullBodyIsEmpty() {
        // A null text is treated as an empty body, so nothing is written and length reports 0.
        val body = PlainTextBody(null)
        val out = ByteArrayOutputStream().also { body.writeTo(it) }
        assertEquals(0, out.size())
        assertEquals(0L, body.length)
    }
}
