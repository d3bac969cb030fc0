package app.toolbar

import app.webview.WebViewEventSource

/**
 * Narrows any WebView event to a page load (PageStartedEvent, which carries the URL); every other event type maps to null.
 */
class ActionItemCaster:
    (WebViewEventSource.WebViewEvent) -> WebViewEventSource.WebViewEvent.PageStartedEvent? {
    override fun invoke(event: WebViewEventSource.WebViewEvent) =
        event as? WebViewEventSource.WebViewEvent.PageStartedEvent
}
