package app.binding

import app.ad.AdClickHandler
import app.ad2.AdLoader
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
) : AutoDisposable by AutoDisposeDelegate()
