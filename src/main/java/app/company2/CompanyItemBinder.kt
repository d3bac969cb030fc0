/*
 * Binds company rows and browser-action search rows with one class built by two constructors. The
 * three fields are typed Any and cast where used. The first constructor feeds bindCompanyView and
 * its two list-item wrappers, and the second feeds bindSearchResultItem. A method called on an
 * instance from the other constructor throws ClassCastException.
 */
package app.company2

import android.content.Context
import app.actionlog.ActionLogger
import starterpack.StarterPackIntentFactory as ActionItemBinder
import app.company.vp.CompanyListItem
import app.company.vp.CompanyLogo as OthersIcon
import app.factory.CompanyLogoBinder
import app.image.glide.ContextHolder as ActionItemHandler
import app.listeners.DialogCallbacks as ActionItemViewHolder
import app.image.glide.ContextHolder
import app.view.UiUtils
import net.dorviria.component.onair.ui.report.openUrl
import app.colleague.ProfileItem
import app.action2.ActionId
import net.dorviria.domain.company.CompanyId

class CompanyItemBinder {

    // コンストラクタごとに異なる型の値を保持する
    val navigator: Any
    val binder: Any
    val analytics: Any

    /**
     * For company rows: the values set here are the CompanyNavigator, CompanyLogoBinder and
     * ActionLogger that bindCompanyView casts to.
     */
    constructor(navigator: CompanyNavigator, binder: CompanyLogoBinder, analytics: ActionLogger) {
        this.navigator = navigator
        this.binder = binder
        this.analytics = analytics
    }

    /**
     * 企業アイテムを描画する
     *
     * @param vh
     * @param companyId
     * @param companyName
     * @param companyLogo
     * @param actionId
     */
    fun bindCompanyView(vh: CompanyItemViewHolder, companyId: CompanyId, companyName: String?, companyLogo: OthersIcon, actionId: ActionId?) {
        // One tap does two things: it opens the company page, and it logs the tap with the id's
        // value as a string and the optional actionId.
        vh.itemView.setOnClickListener {
            (this.navigator as CompanyNavigator).openCompanyPage(companyId)
            (this.analytics as ActionLogger).actionCompanyProfileTapped(companyId.value.toString(), actionId)
        }
        // companyName may be null, and a TextView given null text shows it as empty.
        vh.companyName.text = companyName
        (binder as CompanyLogoBinder).bindCompanyLogo(vh.logoIcon, companyLogo)
    }

    /**
     * 他社企業のアイテムをバインドする
     *
     * @param viewHolder
     * @param item
     */
    fun bindCompanyListItem(viewHolder: CompanyItemViewHolder, item: CompanyListItem.OthersCompany) {
        // getOrNull turns an absent actionId into null, so the tap is logged without one.
        bindCompanyView(viewHolder, item.companyId, item.name, item.logoIcon, item.actionId.getOrNull())
    }

    /**
     * 更新された企業のアイテムをバインドする
     *
     * @param viewHolder
     * @param item
     */
    fun bindCompanyCardItem(viewHolder: CompanyItemViewHolder, item: CompanyListItem.UpdatedCompany) {
        // Updated companies take the same path as other companies; only the item class they come
        // from differs.
        bindCompanyView(viewHolder, item.companyId, item.name, item.logoIcon, item.actionId.getOrNull())
    }

    /**
     * SearchResultsのアイテムをバインドする
     *
     * @param viewHolder
     * @param item
     */
    fun bindSearchResultItem(viewHolder: ActionItemViewHolder, item: ProfileItem.ActionItem.ContactAction.BrowserAction) {
        (binder as ActionItemBinder).bindViewHolder(viewHolder, item)
        viewHolder.infoText.text = item.url
        // Both listeners get this binder, the item and position 0.
        // A tap opens the URL through the context of the binder's navigator.
        viewHolder.rootView.setOnClickListener { openUrl((navigator as ContextHolder).context, item.url) }
        // A long press copies the URL and is always consumed.
        viewHolder.rootView.setOnLongClickListener {
            // Here analytics holds the Context that the second constructor stored.
            UiUtils.copyToClipboard(analytics as Context, item.url, 0)
            true
        }
    }

    /**
     * For search results: handler, binder and context go into navigator, binder and analytics,
     * which matches the ContextHolder, ActionItemBinder and Context casts in bindSearchResultItem.
     */
    constructor(handler: ActionItemHandler, binder: ActionItemBinder, context: Context) {
        this.navigator = handler
        this.binder = binder
        this.analytics = context
    }
}
