package app.rx.dispatch

import io.reactivex.rxjava3.core.Observable

/**
 * Hands each item to transform with its index in the subscription, so every subscriber (a view
 * attaching to the list) counts from 0 on its own.
 */
fun <T : Any> Observable<T>.adaptedForView(transform: (T, Int) -> T): Observable<T> =
    Observable.defer {
        var index = 0
        map { transform(it, index++) }
    }
