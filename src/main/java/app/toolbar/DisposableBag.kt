package app.toolbar

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.webview.WebViewEventSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Forwards every call to one AutoDisposeDelegate so owners can dispose keyed or all subscriptions.
 */
class DisposableBag : AutoDisposable {
    val disposables = AutoDisposeDelegate()

    override fun dispose() {
        // A null key is passed through to the delegate for a full dispose.
        disposables.dispose(null)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * Reflects the client's WebView events on the control bar (back/forward enabled as the history
     * allows) and on the title (the page title, or the URL of a page that is starting to load).
     */
    fun bind(webView: WebView, client: WebViewEventSource, control: View, titleText: TextView) {
        add(client.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                BackButtonLookup(control)().isEnabled = webView.canGoBack()
                ForwardButtonLookup(control)().isEnabled = webView.canGoForward()
                val startedUrl = ActionItemCaster()(event)?.url
                titleText.text = startedUrl ?: webView.title ?: titleText.text
            })
        add(client.loading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading -> ReloadButtonLookup(control)().isEnabled = !loading })
    }
}
