/*
 * Shows a single link inside a WebView, taking the target from a parcelable intent extra and a few
 * boolean extras that switch on the share and menu buttons and a return to the contacts screen. In
 * onCreate the layout is set first, then two injected binders attach the toolbar control and the
 * WebView client events, and only after the client is installed is the link loaded, either as a
 * plain URL or through loadLink with the account manager and environment. Navigation requests pass
 * through handleUri, which may open another screen instead of loading the page. The back key walks
 * the WebView history before finish, and finish may start the main screen.
 */
package net.dorviria.ui.common.activities

import app.actionlog.ActionLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import deeplink2.DeepLinkResolver
import deeplink2.LinkSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.environment.EnvironmentConfig
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager
import app.person2.PersonIdSource
import app.sharedpost.PostHintType
import app.toolbar.DisposableBag
import app.toolbar.ToolbarMenu
import app.view.ReleaseFeatureGate
import app.view.UiUtils
import app.webview.WebViewEventSource
import app.webview.loadLink
import app.webview.setUp

/**
 * The AutoDisposable delegate supplies addChild and dispose; onCreate registers the event binder
 * with it, and onDestroy calls dispose.
 */
class LinkViewActivity : DaggerAppCompatActivity(), ToolbarMenu.MenuListener,
        AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {
    /**
     * A missing extra gives null for the link and false for each flag, so nothing loads and no
     * button, menu or contacts redirect is enabled.
     */
    companion object {
        private const val DIALOG_TAG_MENU = "DIALOG_TAG_MENU"
        private const val RECEIVE_KEY_WEB_VIEW_LINK = "RECEIVE_KEY_WEB_VIEW_LINK"
        private const val RECEIVE_KEY_ENABLE_SHARE = "RECEIVE_KEY_ENABLE_SHARE"
        private const val RECEIVE_KEY_ENABLE_MENU = "RECEIVE_KEY_ENABLE_MENU"
        private const val RECEIVE_KEY_BACK_HOME = "RECEIVE_KEY_BACK_HOME"
    }

    @Inject
    lateinit var webViewControlBinder: ToolbarMenu

    @Inject
    lateinit var webViewClientEventBinder: DisposableBag

    @Inject
    lateinit var linkIntentFactory: DeepLinkResolver

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    @Inject
    lateinit var myPersonIdStore: PersonIdSource

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * These lazy lookups must first run after setContentView, otherwise findViewById finds no
     * view.
     */
    private val webView by lazy { findViewById<WebView>(R.id.contentWebView) }
    private val webViewControl by lazy { findViewById<View>(R.id.web_view_control) }
    private val titleText by lazy { findViewById<TextView>(R.id.titleText) }

    private val webViewLink by lazy { intent.getParcelableExtra<WebViewLink>(RECEIVE_KEY_WEB_VIEW_LINK) }
    private val enableShareButton by lazy { intent.getBooleanExtra(RECEIVE_KEY_ENABLE_SHARE, false) }
    private val enableMenuButton by lazy { intent.getBooleanExtra(RECEIVE_KEY_ENABLE_MENU, false) }

    private val webViewClient = object : WebViewEventSource() {
        // The deep link resolver is asked first. If it returns an intent, that intent is started.
        // Otherwise, only an https URL with the exact host and path and a non-null exchangeToken
        // goes to handleVirtualCardReceive. Returning true stops the WebView from loading the URL.
        // For example, the matching path without exchangeToken returns false, and the page loads
        // normally.
        fun handleUri(uri: Uri): Boolean {
            val intent = linkIntentFactory.resolveIntent(uri, LinkSource.LinkView)
            when {
                intent != null -> startActivity(intent)
                uri.scheme == "https" && uri.host == "ap.vendor.example"
                        && uri.path == "/v/eight-virtual-cards/receive"
                        && uri.getQueryParameter("exchangeToken") != null
                -> handleVirtualCardReceive(this@LinkViewActivity, uri.toString())
                else -> return false
            }
            return true
        }

        // Both overloads go through handleUri, so interception works whichever callback the
        // platform calls; the String form is the older, deprecated one.
        override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
        ): Boolean {
            return handleUri(request.url) || super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUri(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_view)

        // The event binder is registered with the delegate before it is bound, so the dispose call
        // in onDestroy reaches it.
        addChild(webViewClientEventBinder)

        // webViewControl の設定
        webViewControlBinder.bind(
                webViewControl, webView, enableMenuButton)

        // WebViewClient のイベントを webViewControl とタイトルに反映
        webViewClientEventBinder.bind(webView, webViewClient, webViewControl, titleText)

        // ドメイン別のUserAgentを設定
        webViewLink?.let {
            // Only a NonSessionUrl whose host exactly equals an entry in the string-array resource
            // gets articleUserAgent(); subdomains not listed keep the default agent.
            when (it) {
                is WebViewLink.NonSessionUrl -> {
                    val url = it.url
                    val targetIdList = resources.getStringArray(R.array.nikkei_article_domains)
                    if (url.host in targetIdList) {
                        webView.settings.userAgentString = articleUserAgent()
                    }
                }
                is WebViewLink.WithSessionLink -> {
                    // nothing to do
                }
            }
        }

        // ダウンロードリスナ
        webView.setDownloadListener { url, _, _, _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                // The WebView does not download the file itself; the URL goes to whichever app
                // handles ACTION_VIEW, and the mime type and other listener arguments are ignored.
                data = Uri.parse(url)
            })
        }

        // WebView
        webView.setUp()
        // DOM storage is enabled after setUp, so it holds whatever setUp configures.
        webView.settings.domStorageEnabled = true
        // The client is installed before loading, so redirects during the first load already pass
        // through handleUri.
        webView.webViewClient = webViewClient
        webViewLink?.let {
            when (it) {
                is WebViewLink.NonSessionUrl -> webView.loadUrl(it.url.toString())
                is WebViewLink.WithSessionLink -> webView.loadLink(
                        it, accountManager, environmentConfiguration)
            }
        }

        UiUtils.applyActionBar(supportActionBar)
    }

    /**
     * When the back-home extra is true, feature.onPause runs and the main screen opens on Contacts
     * before the activity closes; the back key and the home button both end up here.
     */
    override fun finish() {
        if (intent.getBooleanExtra(RECEIVE_KEY_BACK_HOME, false)) {
            // 強制的にコンタクトに移動させます.
            activityIntentResolver.companyIntents
                    .also {
                        feature.onPause()
                        startActivity(it.createMainIntent(MainActivityInitialViewKind.Contacts))
                    }
        }
        super.finish()
    }

    /**
     * The share menu is inflated only when the share extra was true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (enableShareButton) {
            menuInflater.inflate(R.menu.menu_link_webview, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) = Unit

    /**
     * Item 0 opens the current URL in another app and item 1 copies it. A null URL hits return in
     * the elvis, which leaves the whole method with no action.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_MENU -> {
                when (which) {
                    0 ->
                        startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(webView.url ?: return)
                        })
                    1 -> UiUtils.copyToClipboard(this, webView.url ?: return, 0)
                }
            }
        }
    }

    /**
     * The back key is always consumed here, so the default handler never finishes the activity
     * directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK -> {
                back()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_share -> {
                // Sharing needs a loaded URL. The log code is sent, then the event detail screen
                // opens with the URL and the OTHER hint.
                webView.url?.let { url ->
                    actionLogger.logIntCode(111010530)
                    startActivity(
                            activityIntentResolver.eventDetailIntents
                                    .eventWithHint(url, PostHintType.OTHER))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * ToolbarMenu calls this. The dialog's choice comes back to onDialogClicked under
     * DIALOG_TAG_MENU.
     */
    override fun openMenu() {
        AlertDialogFragment.Builder().apply {
            itemsId = R.array.v8_activity_link_view_menu_strings
        }.build().show(supportFragmentManager, DIALOG_TAG_MENU)
    }

    /**
     * The WebView history is stepped back first; finish runs only when no earlier page remains.
     */
    private fun back() {
        when {
            webView.canGoBack() -> webView.goBack()
            else -> finish()
        }
    }
}
