package app.rx.dispatch

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Something that holds subscriptions and ends them when told: disposables added with a tag end with
 * dispose(tag), and dispose() ends everything, children included.
 */
interface AutoDisposable {
    fun add(disposable: Disposable)

    fun add(disposable: Disposable, tag: String?)

    fun Disposable.autoDispose() = add(this)

    /** `disposables += subscription`: the same as [add]. */
    operator fun plusAssign(disposable: Disposable) = add(disposable)

    /** Subscribes and keeps the subscription until this one is disposed. */
    fun <T : Any> Observable<T>.subscribeWithDispose(onNext: (T) -> Unit) = subscribe(onNext).autoDispose()

    fun Disposable.autoDispose(tag: String?) = add(this, tag)

    /** The child is disposed together with this one. */
    fun addChild(child: AutoDisposable) = add(Disposable.fromAction { child.dispose() })

    fun dispose()

    /** Ends the disposables added under tag; a null tag ends everything. */
    fun dispose(tag: String?)
}
