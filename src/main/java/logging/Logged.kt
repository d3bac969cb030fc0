package logging

import android.util.Log
import io.reactivex.rxjava3.core.Observable

/**
 * Writes a debug line under [tag] for every item the stream emits; the message is built only when
 * an item passes.
 */
fun <T : Any> Observable<T>.logged(tag: String, message: (T) -> String): Observable<T> =
    doOnNext { Log.d(tag, message(it)) }
