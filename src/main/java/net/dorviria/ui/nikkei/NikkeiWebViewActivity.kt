package net.dorviria.ui.nikkei

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.model4.TimeOfDay
import net.eightapp.R

/**
 * Shows a Nikkei page in a web view: an article of the feed's Nikkei news (the article base URL
 * followed by the article id, as ActivityPostItemActions.openNikkeiArticle builds it) under the
 * title of its delivery period, or the Nikkei ID page before the account is connected.
 */
class NikkeiWebViewActivity : AppCompatActivity() {

    private val webView: WebView by lazy { findViewById(R.id.nikkei_web_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nikkei_web_view)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val period = intent.getSerializableExtra(RECEIVE_KEY_DELIVERY_PERIOD) as? TimeOfDay
        when (period) {
            TimeOfDay.MORNING -> R.string.fragment_feed_list_item_nikkei_morning_news_title
            TimeOfDay.NOON -> R.string.fragment_feed_list_item_nikkei_afternoon_news_title
            TimeOfDay.EVENING -> R.string.fragment_feed_list_item_nikkei_evening_news_title
            null -> null
        }?.let { supportActionBar?.setTitle(it) }

        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if (savedInstanceState == null) {
            intent.getStringExtra(RECEIVE_KEY_URL)?.let { webView.loadUrl(it) }
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val RECEIVE_KEY_URL = "RECEIVE_KEY_URL"
        private const val RECEIVE_KEY_DELIVERY_PERIOD = "RECEIVE_KEY_DELIVERY_PERIOD"

        /** An article of the feed's Nikkei news, delivered in [deliveryPeriodKind] when known. */
        @JvmStatic
        fun newIntentWithArticleStates(context: Context, articleId: String, deliveryPeriodKind: TimeOfDay?): Intent =
            Intent(context, NikkeiWebViewActivity::class.java)
                .putExtra(RECEIVE_KEY_URL, context.getString(R.string.url_nikkei_article_base) + articleId)
                .putExtra(RECEIVE_KEY_DELIVERY_PERIOD, deliveryPeriodKind)

        /** The Nikkei ID page (NikkeiAuthUrlBuilder's base), shown before the account is connected. */
        @JvmStatic
        fun newIntentForPreConnection(context: Context): Intent =
            Intent(context, NikkeiWebViewActivity::class.java)
                .putExtra(RECEIVE_KEY_URL, context.getString(R.string.nikkei_id_base_url))
    }
}
