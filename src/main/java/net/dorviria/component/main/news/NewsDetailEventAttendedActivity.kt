/*
 * Shows one session link in a WebView. The link arrives as an intent extra that createIntent puts
 * in, and the page is loaded with the injected account manager and environment config. When a page
 * finishes loading, its callback passes the page's title to onEventTitle for the action bar. The
 * up button just finishes the activity.
 */
package net.dorviria.component.main.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.environment.EnvironmentConfig
import app.navigation3.NavigationIntents
import app.view.setupActionBar
import app.view.updateActionBarTitle
import app.webview.WebViewEventSource
import app.webview.loadLink
import app.webview.setUp
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R

/**
 * A news item about an attended event (or a watched event report): the web page of its session
 * link, signed in as the current account. The page's title becomes the screen's title once it
 * has loaded.
 */
class NewsDetailEventAttendedActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    /**
     * Read lazily on first use in onCreate. Because of the !!, starting the activity without this
     * extra, that is not through createIntent, throws a NullPointerException there.
     */
    private val link: SessionLink by lazy { intent.getParcelableExtra<SessionLink>(EXTRA_KEY_SESSION_LINK)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail_event_attended)

        // The toolbar must become the support action bar first. Otherwise supportActionBar is
        // null, and the safe calls skip setupActionBar and every later title update.
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setupActionBar()

        findViewById<WebView>(R.id.web_view).apply {
            setUp()
            // Calling super keeps WebViewEventSource's own page-finished handling. A null
            // view.title leaves the current title unchanged.
            webViewClient = object : WebViewEventSource() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    view.title?.let { onEventTitle(this@NewsDetailEventAttendedActivity, it) }
                }
            }
            // Runs after the client is set, so the first page's finish is reported too.
            loadLink(WebViewLink.WithSessionLink(link), accountManager, environmentConfiguration)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_KEY_SESSION_LINK = "EXTRA_KEY_SESSION_LINK"

        @JvmStatic
        fun createIntent(context: Context, link: SessionLink): Intent =
            Intent(context, NewsDetailEventAttendedActivity::class.java)
                .putExtra(EXTRA_KEY_SESSION_LINK, link)

        /** Shows [title] (the loaded page's) as the screen's title. */
        @JvmStatic
        fun onEventTitle(activity: NewsDetailEventAttendedActivity, title: String) {
            activity.supportActionBar?.updateActionBarTitle(title)
        }
    }
}
