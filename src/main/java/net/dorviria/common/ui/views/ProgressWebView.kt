/*
 * The web view installs its own WebChromeClient in init, and that client is what feeds page-load
 * progress into the bar. Because a WebView holds only one chrome client, assigning a different one
 * later would replace it, and the bar would no longer update.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * A web view with a thin progress bar along its top that shows while a page loads and hides once
 * it reaches 100%.
 */
open class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        visibility = View.GONE
    }

    init {
        // This converts 3 dp to pixels, truncated by toInt. For example, at density 2.0 the bar is
        // 6 px tall, and at 2.625 it is 7 px.
        val height = (3 * resources.displayMetrics.density).toInt()
        @Suppress("DEPRECATION")
        addView(progressBar, android.widget.AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0))
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                // Any value below 100 shows the bar, so it reappears when the next load starts
                // reporting progress.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }
}
