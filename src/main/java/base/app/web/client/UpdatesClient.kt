package base.app.web.client

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * A WebViewClient that reports the page's progress as [UpdateState]s: a page starts loading, then
 * a loaded page with its title.
 */
open class UpdatesClient : WebViewClient() {

    /** One loaded page: its URL and the title the page gives itself. */
    data class PageUpdate(val url: String?, val title: String)

    sealed class UpdateState {
        /** A page started loading. */
        data class Loading(val url: String?) : UpdateState()

        /** A page finished loading; [update] holds its title. */
        data class TitledUpdate(val update: PageUpdate) : UpdateState()
    }

    private val states = PublishRelay.create<UpdateState>()

    /** The states of the pages shown from now on. */
    fun updates(): Observable<UpdateState> = states.hide()

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        states.accept(UpdateState.Loading(url))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        states.accept(UpdateState.TitledUpdate(PageUpdate(url, view.title ?: "")))
    }
}
