package app.toolbar

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Forwards every call to one AutoDisposeDelegate so owners can dispose keyed or all subscriptions.
 */
class DisposableBag : AutoDisposable {
    val disposables = AutoDisposeDelegate()

    override fun dispose() {
        // A null key is passed through to the delegate for a full dispose.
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
}
