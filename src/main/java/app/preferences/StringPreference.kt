/*
 * Exposes one SharedPreferences string entry as a non-null delegated property, falling back to the
 * given default when the key is absent.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String
) : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        val result = preferences.getString(name, defaultValue)
        // Because the default is non-null, a missing key yields defaultValue, so the result is
        // asserted to be non-null.
        return result!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferences.edit {
            putString(name, value)
        }
    }
}
