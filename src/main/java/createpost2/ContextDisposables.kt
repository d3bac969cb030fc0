/*
 * Wraps an AutoDisposeDelegate and exposes it together with a Context. Each AutoDisposable call is
 * forwarded to the delegate with its arguments as given.
 */
package createpost2

import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class ContextDisposables(val context: Context) : AutoDisposable {
    private val disposables: AutoDisposeDelegate = AutoDisposeDelegate()

    /**
     * Forwards null as the key, so this behaves the same as calling dispose(null).
     */
    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(str: String?) {
        disposables.dispose(str)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, str: String?) {
        disposables.add(disposable, str)
    }
}
