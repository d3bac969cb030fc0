/*
 * Acts as the WebView's client and republishes its callbacks as typed events, each carrying the
 * WebView, on a stream read through observeEvents. Every callback first runs the base
 * WebViewClient behaviour and then emits its event. Page start and page finish also flip the
 * loading flag, and these two are the only callbacks left open for subclasses.
 */
package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

open class WebViewEventSource : WebViewClient() {
	/**
	 * A plain PublishRelay: subscribers see only events raised after they subscribe, and hide
	 * stops callers from pushing into it.
	 */
	private val events = PublishRelay.create<WebViewEvent>()
	/**
	 * Starts as false and replays its latest value to new subscribers, so late observers still
	 * learn whether a page is loading.
	 */
	val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

	fun observeEvents(): Observable<WebViewEvent> = events.hide()

	/**
	 * Final so subclasses cannot drop the event emission; the same holds for the other final
	 * callbacks.
	 */
	final override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
		super.onScaleChanged(view, oldScale, newScale)
		events.accept(WebViewEvent.ScaleChangedEvent(view))
	}

	final override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent?) {
		super.onUnhandledKeyEvent(view, event)
		events.accept(WebViewEvent.UnhandledKeyEvent(view))
	}

	final override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
		super.onReceivedSslError(view, handler, error)
		events.accept(WebViewEvent.SslErrorEvent(view))
	}

	final override fun onReceivedLoginRequest(view: WebView, realm: String?, account: String?, args: String?) {
		super.onReceivedLoginRequest(view, realm, account, args)
		events.accept(WebViewEvent.LoginRequestEvent(view))
	}

	final override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler?, host: String?, realm: String?) {
		super.onReceivedHttpAuthRequest(view, handler, host, realm)
		events.accept(WebViewEvent.HttpAuthRequestEvent(view))
	}

	final override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest?) {
		super.onReceivedClientCertRequest(view, request)
		events.accept(WebViewEvent.ClientCertRequestEvent(view))
	}

	/**
	 * A subclass that overrides this must call super, or the PageStartedEvent and loading=true are
	 * lost.
	 */
	override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
		super.onPageStarted(view, url, favicon)
		events.accept(WebViewEvent.PageStartedEvent(view, url))
		loading.accept(true)
	}

	/**
	 * Paired with onPageStarted; if an override skips super, loading stays true after the page
	 * finishes.
	 */
	override fun onPageFinished(view: WebView, url: String?) {
		super.onPageFinished(view, url)
		events.accept(WebViewEvent.PageFinishedEvent(view))
		loading.accept(false)
	}

	final override fun onLoadResource(view: WebView, url: String?) {
		super.onLoadResource(view, url)
		events.accept(WebViewEvent.LoadResourceEvent(view))
	}

	final override fun onFormResubmission(view: WebView, dontResend: Message?, resend: Message?) {
		super.onFormResubmission(view, dontResend, resend)
		events.accept(WebViewEvent.FormResubmissionEvent(view))
	}

	final override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
		super.doUpdateVisitedHistory(view, url, isReload)
		events.accept(WebViewEvent.UpdateVisitedHistoryEvent(view))
	}

	/**
	 * Only PageStartedEvent adds data, the url; every other event carries just the WebView.
	 */
	abstract class WebViewEvent(val webView: WebView) {
		class ScaleChangedEvent(view: WebView) : WebViewEvent(view)
		class UnhandledKeyEvent(view: WebView) : WebViewEvent(view)
		class SslErrorEvent(view: WebView) : WebViewEvent(view)
		class LoginRequestEvent(view: WebView) : WebViewEvent(view)
		class HttpAuthRequestEvent(view: WebView) : WebViewEvent(view)
		class ClientCertRequestEvent(view: WebView) : WebViewEvent(view)
		class PageStartedEvent(view: WebView, val url: String?) : WebViewEvent(view)
		class PageFinishedEvent(view: WebView) : WebViewEvent(view)
		class LoadResourceEvent(view: WebView) : WebViewEvent(view)
		class FormResubmissionEvent(view: WebView) : WebViewEvent(view)
		class UpdateVisitedHistoryEvent(view: WebView) : WebViewEvent(view)
	}
}
