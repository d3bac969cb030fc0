/*
 * Holds the company list's count source, adapter, sort order store and view. It gets its
 * AutoDisposable behaviour from an AutoDisposeDelegate built on the adapter. The nested view
 * interface is what the presenter calls to open the display mode and sort order dialogs.
 */
package app.binding

import app.company.vp.CountObservable
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import company.sort.CompanySortOrder
import company.sort.CompanySortValue
import net.dorviria.component.main.ui.main.company.CompanyListAdapter

class CompanyListPresenter(
    val screen: CountObservable,
    val adapter: CompanyListAdapter,
    val sortOrderStore: CompanySortValue,
    val view: CompanyListView,
) : AutoDisposable by AutoDisposeDelegate(adapter) {
    /** Where the fragment keeps the subscriptions it makes on this presenter's stores. */
    val disposables: AutoDisposable get() = this

    interface CompanyListView {
        fun showContactDisplayModeDialog()
        fun showCompanySortOrderDialog(sortOrder: CompanySortOrder)
    }
}
