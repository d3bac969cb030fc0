/*
 * Shows the career summary page in a WebView under a toolbar with a blue close icon. The page is
 * loaded through a session link built from the account manager and the environment config. After
 * each page finishes loading, the action bar title is replaced with the page title. Pressing home
 * closes the screen.
 */
package net.dorviria.component.webview.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import dagger.android.support.DaggerAppCompatActivity

import app.environment.EnvironmentConfig
import app.view.CloseIconStyle
import app.view.setupActionBar
import app.view.updateActionBarTitle
import app.webview.WebViewEventSource
import app.webview.loadLink
import app.webview.setUp
import net.eightapp.R
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager

class CareerSummaryWebViewActivity : DaggerAppCompatActivity() {

    companion object {}

    /**
     * Both fields are read in onCreate, so they must be set before it runs; a lateinit read before
     * assignment throws.
     */
    lateinit var accountManager: EightNewAccountManager
    lateinit var environmentConfiguration: EnvironmentConfig

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_summary_web_view)

        // The toolbar has to be the support action bar before it is styled and before the page
        // callback updates its title.
        findViewById<Toolbar>(R.id.tool_bar).also {
            setSupportActionBar(it)
            supportActionBar?.setupActionBar(closeIconStyle = CloseIconStyle.BLUE)
        }

        findViewById<WebView>(R.id.web_view).apply {
            setUp()
            // Replaces the client with one that keeps WebViewEventSource's handling and also syncs
            // the title.
            webViewClient = object : WebViewEventSource() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // Reads the title from the WebView itself, so the header follows pages
                    // navigated to later as well.
                    supportActionBar?.updateActionBarTitle(this@apply.title, CloseIconStyle.BLUE)
                }
            }
            loadLink(WebViewLink.WithSessionLink(SessionLink.CareerSummary), accountManager, environmentConfiguration)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Closes the whole screen rather than going back in the WebView history.
        android.R.id.home -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

}
