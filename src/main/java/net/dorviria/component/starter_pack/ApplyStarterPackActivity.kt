/*
 * Shows the starter pack landing page in a WebView and lets the user open an application form from
 * it. The landing page is the first URL loaded. Pressing the apply button runs
 * getStarterPackFormUrlUseCase, and each successful result's URL is loaded into the same WebView.
 * The custom client shows the apply controls only on the landing page, and the toolbar title is
 * updated after each page finishes loading. The client also opens outer-browser links outside the
 * app. Finishing the activity starts the splash intent.
 */
package net.dorviria.component.starter_pack

import app.actionlog.ActionLogger
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.mapNotNull
import app.view.setVisible
import dagger.android.support.DaggerAppCompatActivity
import reactive.filterSuccess
import reactive.observeEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import app.personalarea.PersonalAreaLoader
import app.dispatch5.ProgressType
import app.webview.WebViewEventSource
import net.dorviria.component.onair.ui.report.openUrl

class ApplyStarterPackActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var getStarterPackFormUrlUseCase: PersonalAreaLoader

    private val webViewClient = object : WebViewEventSource() {

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // The comparison uses the exact URL string, so the landing page reached with an extra
            // query or fragment hides the apply views.
            val applyViews = findViewById<View>(R.id.apply_views)
            applyViews.setVisible(url == getString(R.string.url_starter_pack_lp))
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
            request?.url?.toString()?.takeIf { it.startsWith("outer-browser://") }
                ?.let { url ->
                    openUrl(this@ApplyStarterPackActivity, url.replace("outer-browser://", "https://"))
                    true
                }
                ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun finish() {
        // Every exit through finish, including the home button below, then starts the splash
        // intent with FLAG_ACTIVITY_CLEAR_TASK added.
        super.finish()
        val intent = activityIntentResolver.mainIntents.newSplashIntent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_starter_pack)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // WebView
        val webView = findViewById<WebView>(R.id.web_view).also {
            it.webViewClient = webViewClient
        }
        // The title is read from the WebView on each PageFinishedEvent, after the page has loaded.
        webViewClient.observeEvents()
            .mapNotNull { it as? WebViewEventSource.WebViewEvent.PageFinishedEvent }
            .subscribe {
                supportActionBar?.also { actionBar -> actionBar.title = webView.title }
            }
            .autoDispose()

        findViewById<Button>(R.id.apply_button).setOnClickListener {
            actionLogger.logIntCode(999024037)
            getStarterPackFormUrlUseCase.executeWithProgress(ProgressType.ALL)
        }
        // startWithItem emits the landing page URL on subscription, so it loads before any form
        // URL. Success results are cast to String, so the use case must yield a URL string.
        // observeOn puts loadUrl on the main thread, where WebView must be used.
        getStarterPackFormUrlUseCase.observeEvents().filterSuccess()
            .map { it.result as String }
            .startWithItem(getString(R.string.url_starter_pack_lp))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { webView.loadUrl(it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both subscriptions registered through autoDispose in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through finish, and so on to the splash screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
