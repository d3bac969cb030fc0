@file:JvmName("ReactiveExtensions")

package app.rx

import android.view.View
import app.rx.dispatch.AutoDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps [disposable] under a tag of [view], first ending whatever was kept for that view before:
 * a recycled list row that binds again drops its earlier subscription (an image load, a preview)
 * so the old result never lands in the reused view. Everything still ends with this holder.
 */
fun AutoDisposable.disposeWith(disposable: Disposable, view: View) {
    val tag = "view@" + System.identityHashCode(view)
    dispose(tag)
    add(disposable, tag)
}
