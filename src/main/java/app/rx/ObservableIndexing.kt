package app.rx

import io.reactivex.rxjava3.core.Observable

/**
 * Maps each item together with its index among the items this subscription has seen, counting
 * from 0 afresh for every subscriber (so each observer's first item has index 0).
 */
fun <T : Any, R : Any> Observable<T>.mapIndexed(mapper: (T, Int) -> R): Observable<R> =
    Observable.defer {
        var index = 0
        map { item -> mapper(item, index++) }
    }
