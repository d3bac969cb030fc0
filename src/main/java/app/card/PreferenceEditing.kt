package app.card

import android.content.SharedPreferences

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
