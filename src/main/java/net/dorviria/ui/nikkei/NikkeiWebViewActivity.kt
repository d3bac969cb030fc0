package net.dorviria.ui.nikkei

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.di.ComponentHolder
import app.model4.TimeOfDay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.domain.usecase.NikkeiUseCase
import net.eightapp.R

/**
 * Shows a Nikkei page in a web view: an article of the feed's Nikkei news (the article base URL
 * followed by the article id, as ActivityPostItemActions.openNikkeiArticle builds it) under the
 * title of its delivery period, or the Nikkei ID page before the account is connected.
 * NikkeiUseCase links the account: the sign-in page is its auth URL, and the page's callback URL
 * (NikkeiUseCase.isCallbackUrl) is not loaded but handed to NikkeiUseCase.login. An article is opened
 * once the partner's cookie is set; while the account is not linked the partner's connection page
 * comes first and the article after the link. Should the use case fail, the given URL is shown.
 */
class NikkeiWebViewActivity : AppCompatActivity() {

    private val webView: WebView by lazy { findViewById(R.id.nikkei_web_view) }

    private val nikkeiUseCase: NikkeiUseCase by lazy { ComponentHolder.getComponent().nikkeiUseCase() }

    private val disposables = CompositeDisposable()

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

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (!nikkeiUseCase.isCallbackUrl(url)) return false
                link(url)
                return true
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if (savedInstanceState == null) {
            val articleId = intent.getStringExtra(RECEIVE_KEY_ARTICLE_ID)
            if (articleId != null) openArticle(articleId) else load(nikkeiUseCase.authUrl())
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    /** The article, or the partner's connection page first while the account is not linked. */
    private fun openArticle(articleId: String) {
        load(nikkeiUseCase.articleUrl(articleId).onErrorResumeNext { e ->
            if (e is NikkeiUseCase.NikkeiDisconnectedException) nikkeiUseCase.reconnectUrl() else Observable.error(e)
        })
    }

    private fun load(url: Observable<String>) {
        disposables.add(url.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { webView.loadUrl(it) },
            { _ -> intent.getStringExtra(RECEIVE_KEY_URL)?.let { webView.loadUrl(it) } }
        ))
    }

    /** Links the account with the sign-in page's callback URL, then opens the article or closes. */
    private fun link(callbackUrl: String) {
        disposables.add(nikkeiUseCase.login(callbackUrl).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { },
            {
                Toast.makeText(this, R.string.common_connection_error_message, Toast.LENGTH_SHORT).show()
                finish()
            },
            {
                setResult(RESULT_OK)
                intent.getStringExtra(RECEIVE_KEY_ARTICLE_ID)?.let { openArticle(it) } ?: finish()
            }
        ))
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
        disposables.dispose()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val RECEIVE_KEY_URL = "RECEIVE_KEY_URL"
        private const val RECEIVE_KEY_ARTICLE_ID = "RECEIVE_KEY_ARTICLE_ID"
        private const val RECEIVE_KEY_DELIVERY_PERIOD = "RECEIVE_KEY_DELIVERY_PERIOD"

        /** An article of the feed's Nikkei news, delivered in [deliveryPeriodKind] when known. */
        @JvmStatic
        fun newIntentWithArticleStates(context: Context, articleId: String, deliveryPeriodKind: TimeOfDay?): Intent =
            Intent(context, NikkeiWebViewActivity::class.java)
                .putExtra(RECEIVE_KEY_URL, context.getString(R.string.url_nikkei_article_base) + articleId)
                .putExtra(RECEIVE_KEY_ARTICLE_ID, articleId)
                .putExtra(RECEIVE_KEY_DELIVERY_PERIOD, deliveryPeriodKind)

        /** The Nikkei ID sign-in page (NikkeiUseCase.authUrl), shown before the account is connected. */
        @JvmStatic
        fun newIntentForPreConnection(context: Context): Intent =
            Intent(context, NikkeiWebViewActivity::class.java)
                .putExtra(RECEIVE_KEY_URL, context.getString(R.string.nikkei_id_base_url))
    }
}
