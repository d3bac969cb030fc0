package app.rx.dispatch

import android.util.Log
import io.reactivex.rxjava3.core.Observable

/**
 * Ends the stream quietly on an error instead of passing the error on (its subscribers keep the
 * last value they saw); the error goes to the log.
 */
fun <T : Any> Observable<T>.handleErrors(): Observable<T> =
    onErrorResumeNext { error: Throwable ->
        Log.w("handleErrors", error)
        Observable.empty()
    }
