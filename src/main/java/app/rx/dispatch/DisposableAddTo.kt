package app.rx.dispatch

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands the subscription to owner, which disposes it together with its other subscriptions.
 */
fun Disposable.addTo(owner: AutoDisposable): Disposable {
    owner.add(this)
    return this
}
