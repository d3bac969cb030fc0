package app.webview

import android.webkit.WebView
import app.environment.EnvironmentConfig
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager

/**
 * Settings every in-app web page gets: its pages run JavaScript.
 */
fun WebView.setUp() {
    settings.javaScriptEnabled = true
}

/**
 * Loads [link]: a plain URL as it is; a session link at the web end point plus its path, signed in
 * as the current account the way the API's own requests to internal hosts are (a Bearer token
 * header, see AuthInterceptor). Without a cached token the page loads without the header.
 */
fun WebView.loadLink(link: WebViewLink, accountManager: EightNewAccountManager, environmentConfig: EnvironmentConfig) {
    when (link) {
        is WebViewLink.NonSessionUrl -> loadUrl(link.url.toString())
        is WebViewLink.WithSessionLink -> {
            val headers = mutableMapOf<String, String>()
            accountManager.authToken?.let { headers["Authorization"] = "Bearer $it" }
            loadUrl(environmentConfig.webEndPoint + link.kind.path, headers)
        }
    }
}
