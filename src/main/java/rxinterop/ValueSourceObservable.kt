package rxinterop

import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

/**
 * The value as a stream: the current value when subscribed, then each later change.
 */
fun <T : Any> ValueSource<T>.toObservable(): Observable<T> =
    Observable.defer { observeChanges().startWithItem(getValue()) }

/** The name some screens use for [toObservable]. */
fun <T : Any> ValueSource<T>.observe(): Observable<T> = toObservable()

/** The current value, under the property name some screens read. */
val <T> ValueSource<T>.value: T get() = getValue()
