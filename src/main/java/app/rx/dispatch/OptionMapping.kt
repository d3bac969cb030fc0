@file:JvmName("OptionMapping")

package app.rx.dispatch

import core.option.Option
import core.option.toOption
import io.reactivex.rxjava3.core.Observable

/**
 * Maps each item through [mapper] and wraps the result as an Option: a null result becomes None
 * instead of ending the stream (RxJava does not allow null items).
 */
fun <T : Any, R : Any> Observable<T>.mapToOption(mapper: (T) -> R?): Observable<Option<R>> =
    map { mapper(it).toOption() }
