/*
 * Reports an impression of one company list ad through the presenter's navigator. It does so only
 * when the tab holder and the display mode store both say the company list is showing, and it
 * reads both values at the moment of each call.
 */
package app.binding

import app.company.vp.CompanyListItem
import app.contacts.ContactMenuType
import home.card.HomeTab

internal class CompanySortAction(
    private val presenter: ContactDisplayModePresenter,
    private val item: CompanyListItem.Ad,
) : () -> Unit {
    override fun invoke() {
        // Only counts while the contacts tab is showing the company list.
        if (presenter.contactsState.getValue() == HomeTab.CONTACTS &&
            presenter.contactDisplayModeStore.getValue() == ContactMenuType.COMPANY
        ) {
            presenter.navigator.trackImpression(item.adItem)
        }
    }
}
