/*
 * Checks WebView.loadLink under Robolectric. A session link must be resolved against the config's
 * web end point and loaded with the account's token as a bearer Authorization header. A plain URI
 * must load unchanged with no extra headers. shadowOf gives the last URL and headers the WebView
 * was asked to load.
 */
package app.webview

import android.net.Uri
import android.webkit.WebView
import app.environment.EnvironmentConfig
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WebViewLinksTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Five distinct hosts, so the expected URL shows which one loadLink picks; session links are
     * expected on web.test, the second one.
     */
    private val config = EnvironmentConfig("https://api.test/", "https://web.test/", "https://msg.test/", "https://www.test/", "https://m.test/")

    @Test
    fun sessionLinkLoadsTheWebEndPointPathAsTheSignedInAccount() {
        // The token set here must appear in the header as "Bearer t0k".
        val accountManager = EightNewAccountManager(context).apply { authToken = "t0k" }
        val webView = WebView(context)
        webView.loadLink(WebViewLink.WithSessionLink(SessionLink.CareerSummary), accountManager, config)
        // CareerSummary is expected to load the path encourage_career_summary_entry.
        assertEquals("https://web.test/encourage_career_summary_entry", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer t0k"), shadowOf(webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun plainUrlLoadsAsItIsWithoutCredentials() {
        val webView = WebView(context)
        // An account manager is still passed, but for a plain URL the headers must be null or
        // empty.
        webView.loadLink(WebViewLink.NonSessionUrl(Uri.parse("https://example.test/a")), EightNewAccountManager(context), config)
        assertEquals("https://example.test/a", shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.isNullOrEmpty())
    }
}
