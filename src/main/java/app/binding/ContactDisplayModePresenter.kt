package app.binding

import app.ad.AdClickHandler
import app.ad2.AdLoader
import app.company.vp.CompanyListItem
import app.contacts.ContactMenuTypeStore
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import home.card.HomeTabHolder

/**
 * Groups the tab holder, display mode store, ad click handler and ad loader.
 */
class ContactDisplayModePresenter(
    val contactsState: HomeTabHolder,
    val contactDisplayModeStore: ContactMenuTypeStore,
    val navigator: AdClickHandler,
    val tracker: AdLoader,
) : AutoDisposable by AutoDisposeDelegate() {
    /** An ad row of the company list came into view; counted only while that list is showing. */
    fun onImpression(item: CompanyListItem.Ad) = CompanySortAction(this, item).invoke()

    /** An ad row of the company list was tapped. */
    fun onClick(item: CompanyListItem.Ad) = navigator.handleAdClick(item.adItem)
}
