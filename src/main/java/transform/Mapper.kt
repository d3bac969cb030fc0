package transform

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable as Observable2

/**
 * Subscribes to the observable and returns the Disposable that ends the subscription.
 */
interface Mapper<T> {
    fun map(observable: Observable2<T>): Disposable
}
