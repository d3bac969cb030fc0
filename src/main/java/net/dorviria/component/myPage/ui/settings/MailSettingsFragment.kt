/*
 * Shows the mail settings web page inside a fragment. onCreateView only inflates the layout.
 * onViewCreated then finds the WebView, applies the shared setUp extension, loads the mail
 * settings session link with the injected account manager and environment config, and sets a
 * WebViewEventSource as the client. DaggerFragment injects during attach, so both injected fields
 * are set before onViewCreated reads them.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import dagger.android.support.DaggerFragment
import app.environment.EnvironmentConfig
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager
import app.webview.setUp as configureWebView
import app.webview.loadLink as loadWebViewLink
import app.webview.WebViewEventSource

class MailSettingsFragment : DaggerFragment() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    /**
     * This is created with the fragment, so a recreated view is given the same client instance.
     */
    private val webViewClient = WebViewEventSource()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mail_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView: WebView = view.findViewById(R.id.web_view)
        webView.configureWebView()
        webView.loadWebViewLink(WebViewLink.WithSessionLink(SessionLink.MailSettings), accountManager, environmentConfiguration)
        webView.webViewClient = webViewClient
    }
}
