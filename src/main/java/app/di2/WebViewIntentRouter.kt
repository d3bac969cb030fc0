/*
 * Builds Intents for the web-content screens on behalf of the navigation layer, using the Context
 * given at construction. The secondary constructor ignores its number, so every instance behaves
 * the same. The router also sizes spacer rows by converting an item's height from dp to pixels
 * with that same context.
 */
package app.di2

import android.content.Context
import android.content.Intent
import app.colleague.ProfileItem
import app.navigation3.NavigationIntents
import display.DisplayUnits as Dimensions
import app.listeners.ContentSpaceBinder as SpaceViewHolder
import net.dorviria.component.webview.ui.CareerSummaryWebViewActivity
import net.dorviria.component.webview.ui.WebViewActivity
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.ui.common.activities.LinkViewActivity

/**
 * WebViewのIntentRouter
 */
class WebViewIntentRouter(val context: Context) : NavigationIntents.WebIntents {

    // Every variant keeps only the given context.
    constructor(context: Context, variant: Int) : this(context)

    /**
     * The title may be null and is forwarded unchanged; a null url is passed on as an empty one.
     */
    override fun newWebViewIntent(url: String?, pageTitle: String?, enableMenu: Boolean): Intent {
        return WebViewActivity.newIntent(context, pageTitle, url.orEmpty(), enableMenu)
    }

    override fun newLinkViewIntent(
        link: WebViewLink?,
        enableShare: Boolean,
        enableMenu: Boolean,
        backHome: Boolean
    ): Intent {
        // The link may be null. Each of the four values is stored under a fixed key that the link
        // screen must read back under the same string.
        return Intent(context, LinkViewActivity::class.java)
            .putExtra("RECEIVE_KEY_WEB_VIEW_LINK", link)
            .putExtra("RECEIVE_KEY_ENABLE_SHARE", enableShare)
            .putExtra("RECEIVE_KEY_ENABLE_MENU", enableMenu)
            .putExtra("RECEIVE_KEY_BACK_HOME", backHome)
    }

    override fun newCareerSummaryIntent(): Intent {
        return Intent(context, CareerSummaryWebViewActivity::class.java)
    }

    fun bindSpace(viewHolder: SpaceViewHolder, item: ProfileItem.ContentSpaceItem) {
        // Writes to the root view's existing layout params, so the view must already have them
        // set. For example, a height of 16 dp becomes 16 times the screen density in pixels.
        viewHolder.rootView.layoutParams.height = Dimensions.dpToPx(context, item.height)
    }
}
