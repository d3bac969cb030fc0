package app.card

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable

/**
 * The keys written in these preferences, one per change, while subscribed (the change listener
 * is registered on subscribe and removed on dispose).
 */
fun SharedPreferences.toObservable(): Observable<String> = Observable.create { emitter ->
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null) emitter.onNext(key)
    }
    registerOnSharedPreferenceChangeListener(listener)
    emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
}
