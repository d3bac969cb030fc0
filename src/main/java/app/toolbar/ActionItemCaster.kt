package app.toolbar

import app.webview.WebViewEventSource

/**
 * Narrows any WebView event to Loaded; every other event type maps to null.
 */
class ActionItemCaster:
    (WebViewEventSource.WebViewEvent) -> WebViewEventSource.WebViewEvent.Loaded? {
    override fun invoke(event: WebViewEventSource.WebViewEvent) =
        event as? WebViewEventSource.WebViewEvent.Loaded
}
