/*
 * Shows the notification settings web page in a full activity. onCreate sets the toolbar title,
 * configures the WebView with the shared setUp extension, loads the notification settings session
 * link with the injected account manager and environment config, and installs a WebViewEventSource
 * as the client. The up button finishes the activity.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.environment.EnvironmentConfig
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager
import app.view.UiUtils
import app.webview.setUp as configureWebView
import app.webview.loadLink as loadWebViewLink
import app.webview.WebViewEventSource

class NotificationSettingActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    private val webViewClient = WebViewEventSource()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate performs the Dagger injection, so the injected fields are ready for the
        // link load below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_setting_notification_title_string)

        val webView: WebView = findViewById(R.id.web_view)
        webView.configureWebView()
        webView.loadWebViewLink(WebViewLink.WithSessionLink(SessionLink.NotificationSettings), accountManager, environmentConfiguration)
        webView.webViewClient = webViewClient
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button arrives as android.R.id.home and closes the page. Other items use the
        // default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
