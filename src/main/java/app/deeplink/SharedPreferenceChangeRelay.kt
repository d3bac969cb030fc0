/*
 * Forwards each shared-preference change to preferenceChanges subscribers as a (preferences, key)
 * pair, and drops changes that arrive with a null key.
 */
package app.deeplink

import com.jakewharton.rxrelay3.PublishRelay

import android.content.SharedPreferences

class SharedPreferenceChangeRelay : SharedPreferences.OnSharedPreferenceChangeListener {
    val preferenceChanges = PublishRelay.create<Pair<SharedPreferences, String>>()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        key?.let {
            preferenceChanges.accept(Pair(sharedPreferences, it))
        }
    }
}
