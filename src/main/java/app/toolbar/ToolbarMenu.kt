package app.toolbar

import android.view.View
import android.webkit.WebView

/**
 * Holds the listener that openMenu is called on.
 */
class ToolbarMenu(val listener: MenuListener) {

    /**
     * Wires the browser control bar: back, forward and reload act on the WebView; the menu button
     * shows only when enableMenu is set and opens the listener's menu.
     */
    fun bind(control: View, webView: WebView, enableMenu: Boolean) {
        BackButtonFinder(control)().setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        ForwardButtonFinder(control)().setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        ReloadButtonFinder(control)().setOnClickListener { webView.reload() }
        MenuButtonFinder(control)().apply {
            visibility = if (enableMenu) View.VISIBLE else View.GONE
            setOnClickListener { listener.openMenu() }
        }
    }

    interface MenuListener {
        fun openMenu()
    }
}
