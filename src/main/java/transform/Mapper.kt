/*
 * Takes an Observable of T and returns a Disposable that the caller holds.
 */
package transform

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable

interface Mapper<T> {
    fun map(observable: Observable<T>): Disposable
}
