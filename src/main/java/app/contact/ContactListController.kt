package app.contact

import app.contacts.ContactSortOrder
import app.contacts.shared.SharedContactCount
import app.contacts.shared.SharedContactListStore
import app.contacts.shared.SharedContactsState
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolderListAdapter

/**
 * This controller only owns subscriptions. Whatever is registered through add stays alive until
 * dispose, either with a key for one group or without one for everything.
 */
class ContactListController(val cardStore: SharedContactCount, val displayStore: SharedContactsState, val listAdapter: SharedContactViewHolderListAdapter, val sortStore: SharedContactListStore, private val listener: Listener) : AutoDisposable {
    private val disposables = AutoDisposeDelegate()

    /** Where the screen registers the subscriptions it makes for this controller's stores. */
    val autoDisposeDelegate: AutoDisposeDelegate
        get() = disposables

    init {
        // The adapter follows the rows while it is attached to the list view, on the main thread.
        listAdapter.rows = sortStore.items().observeOn(AndroidSchedulers.mainThread())
    }

    /** The display-mode area opens the display mode dialog. */
    fun onClickShowDialogArea() = listener.showContactDisplayModeDialog()

    /** The sort button asks for the sort dialog, with the current order preselected. */
    fun onClickSortOrderButton() = sortStore.requestSortOrder(displayStore.orderedItems.order)

    override fun dispose() {
        // Passing null releases every registered disposable rather than a single keyed group.
        disposables.dispose(null)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * These callbacks are implemented by the host, which shows the dialogs for display mode and
     * person sort order.
     */
    interface Listener {
        fun showContactDisplayModeDialog()
        fun showSetPersonSortOrderDialog(contactSortOrder: ContactSortOrder)
    }
}
