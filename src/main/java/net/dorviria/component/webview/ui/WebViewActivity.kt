/*
 * Shows any URL in a WebView, with the title and link behaviour taken from intent extras. Callers
 * build the intent through createIntent or its Java-friendly newIntent overloads. onCreate loads
 * the page and installs a client that sets the header text and decides whether tapped links may
 * load. The back key and home both go through back(), which steps back through the WebView history
 * before closing the screen.
 */
package net.dorviria.component.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import app.view.UiUtils

import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity

class WebViewActivity : EightBaseActivity() {

    companion object {
        private const val RECEIVE_KEY_CONTENT_TITLE = "RECEIVE_KEY_CONTENT_TITLE"
        private const val RECEIVE_KEY_CONTENT_URL = "RECEIVE_KEY_CONTENT_URL"
        private const val RECEIVE_KEY_ENABLE_LINK = "RECEIVE_KEY_ENABLE_LINK"

        @JvmStatic
        fun newIntent(context: Context, title: String?, url: String): Intent {
            return createIntent(context, title, url)
        }

        @JvmStatic
        fun newIntent(context: Context, title: String?, url: String, enableLink: Boolean): Intent {
            return createIntent(context, title, url, enableLink)
        }

        /**
         * A null title is allowed, and the page's own title is then shown.
         */
        fun createIntent(
            context: Context, title: String?, url: String, enableLink: Boolean = false
        ): Intent {
            return Intent(context, WebViewActivity::class.java).also {
                it.putExtra(RECEIVE_KEY_CONTENT_TITLE, title)
                it.putExtra(RECEIVE_KEY_CONTENT_URL, url)
                it.putExtra(RECEIVE_KEY_ENABLE_LINK, enableLink)
            }
        }
    }

    /**
     * Defaults to false, so links stay disabled unless the caller opts in.
     */
    private val enableLink by lazy { intent.getBooleanExtra(RECEIVE_KEY_ENABLE_LINK, false) }

    /**
     * Resolved on first access, which must come after setContentView; before that the lookup finds
     * no view and the cast fails.
     */
    private val webView by lazy { findViewById(R.id.contentWebView) as WebView }

    private fun back() {
        // With history one page deep, the first back returns to the start page and the second
        // closes the activity.
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titleText = findViewById(R.id.titleText) as TextView

        // The URL extra is required; a missing value throws here.
        webView.loadUrl(intent.getStringExtra(RECEIVE_KEY_CONTENT_URL)!!)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The given title wins; for example, a null title and a page titled "Help" show
                // "Help".
                titleText.text = intent.getStringExtra(RECEIVE_KEY_CONTENT_TITLE) ?: webView.title
            }

            // Returning true stops the WebView from loading the tapped URL, so with enableLink
            // false every link tap is ignored.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = !enableLink
        }
        webView.settings.javaScriptEnabled = true

        UiUtils.applyActionBar(supportActionBar, true)
    }

    /**
     * The back key is consumed here, so it never reaches the default handling that would close the
     * activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            back()
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home still falls through to the super call after back().
            back()
        }
        return super.onOptionsItemSelected(item)
    }

}
