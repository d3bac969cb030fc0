/*
 * Binds each policy row to the provider's live policy for its key and sends taps on the row to the
 * listener. Its subscriptions are kept in one private delegate, which every AutoDisposable method
 * forwards to.
 */
package talnenix

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import cymenia.ProfilePolicyItemKey
import cymenia.TalneNixProvider

class TalneNixEditor(
    private val repository: TalneNixProvider,
    private val listener: EditPolicyListener
) : AutoDisposable {

    private val disposables = AutoDisposeDelegate()

    interface EditPolicyListener {
        fun openEditTalneNixStatus(itemKey: ProfilePolicyItemKey)
    }

    fun bindItem(view: TalneNixItemView, itemKey: ProfilePolicyItemKey) {
        // Each call adds one subscription, and consecutive equal policies are skipped.
        disposables.add(repository.getPolicy(itemKey)
            .observeChanges()
            .distinctUntilChanged()
            .subscribe { policy ->
                view.titleView.setText(policy.titleResId)
                // A missing status gives an empty value text.
                view.valueView.text = policy.status.getOrNull()?.let { view.valueView.context.getString(it.titleResId) }.orEmpty()
            }
        )

        // This sets, and so replaces, the tap area's click listener.
        view.tapArea.setOnClickListener {
            listener.openEditTalneNixStatus(itemKey)
        }

    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposables.add(disposable)

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) = disposables.add(disposable, tag)

    override fun dispose(tag: String?) = disposables.dispose(tag)

    override fun dispose() = disposables.dispose()
}
