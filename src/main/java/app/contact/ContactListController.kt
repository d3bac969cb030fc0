package app.contact

import app.contacts.ContactSortOrder
import app.contacts.shared.SharedContactCount
import app.contacts.shared.SharedContactListStore
import app.contacts.shared.SharedContactsState
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolderListAdapter

/**
 * This controller only owns subscriptions. Whatever is registered through add stays alive until
 * dispose, either with a key for one group or without one for everything.
 */
class ContactListController(private val cardStore: SharedContactCount, private val displayStore: SharedContactsState, private val listAdapter: SharedContactViewHolderListAdapter, private val sortStore: SharedContactListStore, private val listener: Listener) : AutoDisposable {
    private val disposables = AutoDisposeDelegate()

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
