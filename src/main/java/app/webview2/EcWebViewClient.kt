/*
 * Shows the page apiEndPoint/p/<path> in the given WebView and turns link taps into UrlAction
 * events. Construction enables JavaScript, starts the load and installs this object as the client.
 * shouldOverrideUrlLoading classifies each URL, publishes any resulting action on a relay and
 * stops the WebView from loading it. Observers subscribe through actions().
 */
package app.webview2

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.environment.EnvironmentConfig
import urlutil.uri
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class EcWebViewClient(
    private val webView: WebView,
    path: String,
    environmentConfiguration: EnvironmentConfig,

    ) : WebViewClient(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * This URL's host is the reference for deciding which links belong to the own site.
     */
    private val url = "${environmentConfiguration.apiEndPoint}/p/$path"

    sealed class UrlAction {
        class HomeAction : UrlAction()
        class OpenExternalAction(val uri: Uri) : UrlAction()
        class InternalAction : UrlAction()
    }

    init {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        webView.webViewClient = this
    }

    private val urlActions: PublishRelay<UrlAction> = PublishRelay.create()

    /**
     * hide() exposes only an Observable, so callers can listen but cannot push actions.
     */
    fun actions(): Observable<UrlAction> = urlActions.hide()

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            val uri = url.uri
            // On the own host, "/" gives HomeAction and "/p/x" gives null. Another host gives
            // OpenExternalAction, as does any other scheme such as mailto. An intent URL with host
            // "app.example" gives HomeAction.
            val action = when (uri.scheme) {
                "https", "http" -> {
                    if (uri.host == this.url.uri.host) {
                        // Only the top page of the own site leads home.
                        when (uri.path) {
                            null, "/", "" -> UrlAction.HomeAction()
                            else -> null
                        }
                    } else {
                        UrlAction.OpenExternalAction(uri)
                    }
                }
                "intent" -> {
                    when (uri.host) {
                        "app.example" -> UrlAction.HomeAction()
                        else -> UrlAction.OpenExternalAction(uri)
                    }
                }
                else -> UrlAction.OpenExternalAction(uri)
            }
            // Returning true means the app handles the URL. A null action or a null url returns
            // false, so the WebView loads the page itself.
            action?.let {
                urlActions.accept(it)
                return true
            }
        }
        return false
    }
}
