/*
 * Shows the contact-sync on/off setting as two clickable text rows and keeps their icons in step
 * with the given FlagSource. Clicks go out only through ContactsSyncActions, and the shown state
 * comes back only from the store's observeChanges stream, so a click changes the icons only after
 * the store emits. The stream's observer is held in the disposal delegate, so dispose() ends it.
 */
package contactsync

import io.reactivex.rxjava3.disposables.Disposable
import android.view.View
import android.widget.TextView
import app.contacts.FlagSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import net.eightapp.R

/**
 * 連絡先同期の設定の変更を Preferences のアイテムに反映させる view です。
 */
class ContactsSyncSettingView(
    private val view: View,
    contactsSyncSettingStore: FlagSource,
    private val actions: ContactsSyncActions
) : AutoDisposable {

    /**
     * Receives the choice made by a click: true from the enabled row, false from the disabled row.
     */
    interface ContactsSyncActions {
        fun setSyncEnabled(enabled: Boolean)
    }

    private val disposables = AutoDisposeDelegate()
    private val enabledView: TextView by lazy {
        view.findViewById<TextView>(R.id.contacts_sync_setting_item_enabled)
    }
    private val disabledView : TextView by lazy {
        view.findViewById<TextView>(R.id.contacts_sync_setting_item_disabled)
    }

    init {
        // Referencing the lazy views here forces both lookups during construction, so the passed
        // view must already contain both ids.
        enabledView.setOnClickListener { actions.setSyncEnabled(true) }
        disabledView.setOnClickListener { actions.setSyncEnabled(false) }
        // Each emission gives ic_done_black_24dp to the row matching the value and
        // ic_done_transparent_24dp to the other. Errors are not handled here, because
        // ON_ERROR_MISSING hands them to RxJava's global error handling.
        val observer = LambdaObserver<Boolean>({ enabled ->
            if (enabled) {
                enabledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_black_24dp, 0, 0, 0)
                disabledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_transparent_24dp, 0, 0, 0)
            } else {
                enabledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_transparent_24dp, 0, 0, 0)
                disabledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_black_24dp, 0, 0, 0)
            }
        }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        contactsSyncSettingStore.observeChanges().subscribe(observer)
        // Registering the observer lets dispose() cancel this subscription.
        disposables.add(observer)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, group: String?) {
        disposables.add(disposable, group)
    }

    override fun dispose(group: String?) {
        disposables.dispose(group)
    }

    override fun dispose() {
        // Forwards with a null group, the same value dispose(group) would pass through.
        disposables.dispose(null)
    }
}
