package dispatch

import io.reactivex.rxjava3.core.Observable

/**
 * Shares one subscription to source among all subscribers; a late subscriber first gets the latest
 * value. The source is disposed when the last subscriber leaves.
 */
fun <T : Any> shareLatest(source: Observable<T>): Observable<T> = source.replay(1).refCount()
