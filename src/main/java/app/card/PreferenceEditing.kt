package app.card

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable

/**
 * One-key writes and reads of SharedPreferences; each write opens its own edit and applies it.
 */
fun putString(preferences: SharedPreferences, key: String, value: String?) {
    preferences.edit().putString(key, value).apply()
}

fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

fun remove(preferences: SharedPreferences, key: String) {
    preferences.edit().remove(key).apply()
}

/**
 * The stored string, or [defValue] while the key is absent or holds null.
 */
fun getStringOrDefault(preferences: SharedPreferences, key: String, defValue: String): String =
    preferences.getString(key, defValue) ?: defValue

/**
 * Each change to [preferences] as the preferences and the changed key, while subscribed; the
 * listener is unregistered when the subscription ends.
 */
fun observePreferences(preferences: SharedPreferences): Observable<Pair<SharedPreferences, String>> =
    Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
            if (key != null) emitter.onNext(changed to key)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
