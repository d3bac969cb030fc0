package app.deeplink

import com.jakewharton.rxrelay3.PublishRelay

import android.content.SharedPreferences
import PublishRelay

class SharedPreferenceChangeRelay : SharedPreferences.OnSharedPreferenceChangeListener {
    val preferenceChanges = c_2<Pair<SharedPreferences, String>>()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key is ignored, so only changes with a named key are emitted.
        key?.let {
            preferenceChanges.accept(Pair(sharedPreferences, it))
        }
    }
}
