package reactive

import android.view.View
import app.rx.dispatch.AutoDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps disposable until this AutoDisposable is disposed, and disposes it earlier when view is
 * detached from its window (a recycled row dropping its pending load).
 */
fun AutoDisposable.disposeWithView(disposable: Disposable, view: View) {
    add(disposable)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            disposable.dispose()
        }
    })
}
