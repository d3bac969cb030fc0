/*
 * Shows a web landing page in a JavaScript-enabled WebView and appends the access source and UI
 * language as query parameters to the initial URL. newInstance stores the URL and the access
 * source's integer value in arguments, and the lazy properties read them back. A WebViewClient
 * watches navigation and triggers a premium promotion reload once the current page is the thanks
 * page. While resumed, the fragment listens for successful reloads, calls the flag loader with
 * false on each one, and starts a reload. onPause disposes both.
 */
package net.dorviria.component.companyDetail.ui.premium

import app.actionlog.ActionLogger
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.company4.FlagSettingLoader
import app.locale.LocaleHelper
import net.eightapp.R
import app.company.vp.NetworkSearchEntryPoint as EightTeamAccessSource
import app.mapping2.ReloadPremiumPromotionUseCase
import reactive.filterSuccess
import reactive.observeEvents

class EightTeamAppealLandingPageFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    lateinit var updateAbleToInquireEightTeamFlagUseCase: FlagSettingLoader
    lateinit var reloadPremiumPromotionUseCase: ReloadPremiumPromotionUseCase
    lateinit var actionLogger: ActionLogger

    private val initialPageUrl: String by lazy {
        requireArguments().getString(EXTRAS_KEY_INITIAL_PAGE_URL)
    }
    /**
     * This is an Int because newInstance stores the access source's value rather than the object.
     * The query parameter carries that number.
     */
    private val accessSource: Int by lazy { requireArguments().getInt(EXTRAS_KEY_ACCESS_SOURCE) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val thanksPath = getString(R.string.path_company_premium_appeal_thanks)
        val fragmentView = inflater.inflate(R.layout.fragment_company_premium_appeal_landing_page, container, false)
        val webView = fragmentView.findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // This checks webView.url, the page being left, not the requested URL. Returning false
            // lets the WebView load every link itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Once the thanks page is shown, the premium promotion state is refreshed.
                if (webView.url?.contains(thanksPath) == true) {
                    reloadPremiumPromotionUseCase.execute()
                }
                return false
            }
        }
        // For example, an initial URL ending in /appeal, an access source of 3 and the locale "ja"
        // give /appeal?access_source=3&lang=ja. Any existing query parameters are kept.
        webView.loadUrl(
            Uri.parse(initialPageUrl).buildUpon().appendQueryParameter(
                "access_source",
                accessSource.toString()
            ).appendQueryParameter(
                "lang", LocaleHelper.currentLocale(webView.context).language
            ).build().toString()
        )
        return fragmentView
    }

    override fun onDestroy() {
        // The WebView is found through the host activity, so destroy is skipped when there is no
        // activity or no view with that id.
        activity?.findViewById<WebView>(R.id.web_view)?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Disposing here pairs with the subscriptions made in onResume, so each resume starts with
        // fresh ones and none pile up.
        dispose()
    }

    override fun onResume() {
        super.onResume()
        // The subscription is made before execute below, so the success of that reload is also
        // observed.
        reloadPremiumPromotionUseCase.observeEvents()
            .filterSuccess()
            .subscribe {
                updateAbleToInquireEightTeamFlagUseCase.execute(false)
            }.autoDispose()
        reloadPremiumPromotionUseCase.execute().autoDispose()
    }

    companion object {
        private const val EXTRAS_KEY_INITIAL_PAGE_URL = "EXTRAS_KEY_INITIAL_PAGE_URL"
        private const val EXTRAS_KEY_ACCESS_SOURCE = "EXTRAS_KEY_ACCESS_SOURCE"

        fun newInstance(initialPageUrl: String, accessSource: EightTeamAccessSource): EightTeamAppealLandingPageFragment =
            EightTeamAppealLandingPageFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones the lazy properties read.
                    putString(EXTRAS_KEY_INITIAL_PAGE_URL, initialPageUrl)
                    putInt(EXTRAS_KEY_ACCESS_SOURCE, accessSource.value)
                }
            }
    }
}
