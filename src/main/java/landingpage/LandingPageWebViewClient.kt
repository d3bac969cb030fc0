/*
 * Drives a landing page screen. On construction it installs itself as the web_view's client,
 * enables JavaScript, loads the URL, titles the submit button and wires both buttons. Submit opens
 * the application confirm page or an unauthorized dialog depending on the stored user status. The
 * about button opens the info page.
 */
package landingpage

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.userstatus.UserStatusRepository
import net.eightapp.R

class LandingPageWebViewClient(
    rootView: View,
    landingPageUrl: String,
    submitButtonTitle: String,
    private val userStatusStore: UserStatusRepository,
    private val actions: LandingPageWebViewClient.LandingPageActions
) : WebViewClient() {
    interface LandingPageActions {
        fun openExternalBrowser(url: Uri)
        fun showUnAuthorizedMessageDialog()
        fun openInfoPage()
        fun openApplicationConfirmPage()
    }

    init {
        rootView.findViewById<WebView>(R.id.web_view).apply {
            webViewClient = this@LandingPageWebViewClient
            settings.javaScriptEnabled = true
            loadUrl(landingPageUrl)
        }

        rootView.findViewById<TextView>(R.id.submit_button).apply {
            text = submitButtonTitle
            setOnClickListener { handleSubmit() }
        }
        rootView.findViewById<View>(R.id.about_button).setOnClickListener { handleLoadInfo() }
    }

    private fun handleSubmit() {
        // The status is read at click time, so a change after construction is taken into account.
        val userStatus = userStatusStore.value
        if (userStatus.isAuthorized()) {
            actions.openApplicationConfirmPage()
        } else {
            actions.showUnAuthorizedMessageDialog()
        }
    }

    private fun handleLoadInfo() {
        actions.openInfoPage()
    }

    // Navigations with a known hit-test target (user taps) go to the external browser.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Type 0 is WebView.HitTestResult.UNKNOWN_TYPE. Returning true stops the WebView from
        // loading the URL itself, while false lets it load in place, for example loads with no hit
        // target such as redirects.
        if (view.getHitTestResult().type != 0) {
            actions.openExternalBrowser(Uri.parse(url))
            return true
        }
        return false
    }
}
