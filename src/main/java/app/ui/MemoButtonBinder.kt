/*
 * Binds a memo-create button: every state the toggle store emits is written into the view's tag,
 * and a click starts memo creation through the given actions. Subscriptions go into one
 * AutoDisposeDelegate. The AutoDisposable methods forward to it, so subscriptions can be released
 * together or by key.
 */
package app.ui

import io.reactivex.rxjava3.disposables.Disposable

import android.view.View
import app.actionlog.ActionLogger
import app.colleague.ToggleState
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource

class MemoButtonBinder(
    private val actions: MemoActions,
    private val personDetailMemoStateStore: ValueSource<ToggleState>,
    private val dispatcher: ActionLogger?,
) : AutoDisposable {

    private val disposables = AutoDisposeDelegate()

    fun bindCreateButton(view: View) {
        val observer = personDetailMemoStateStore.observeChanges()
            .subscribe { state -> view.tag = state }
        // The subscriber lambda captures the view, so the view stays reachable until this binder
        // is disposed.
        disposables.add(observer)
        view.setOnClickListener { actions.startMemoCreate() }
    }

    override fun dispose() {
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

    interface MemoActions {
        fun startMemoCreate()
        fun showMemoList()
    }
}
