package app.reactive

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Observable

/**
 * The value [read] gives after each change of the preference [key]; changes of other keys are
 * ignored.
 */
fun <T : Any> AppPreferences.observeKey(key: String, read: () -> T): Observable<T> =
    observeChanges()
        .filter { (_, changedKey) -> changedKey == key }
        .map { read() }
