/*
 * Exposes one SharedPreferences string entry as a nullable delegated property: reads return the
 * stored string, or null when the key is absent, and writes go through an asynchronous edit.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableStringPreference(
    private val preferences: SharedPreferences,
    private val name: String
) : ReadWriteProperty<Any, String?> {

    private val defaultValue: String? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences.edit {
            // Writing null removes the key, so a later read falls back to null again.
            putString(name, value)
        }
    }
}
