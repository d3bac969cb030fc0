// Stand-in for Pikkel (com.yamamotoj:pikkel, state saving for Kotlin properties), which the
// registry does not serve: the members the app calls, keeping each `by state(...)` value in the
// saved-instance Bundle under the property's name.
package com.yamamotoj.pikkel

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface Pikkel {
    fun <T> state(initialValue: T): ReadWriteProperty<Any, T>
    fun saveInstanceState(outState: Bundle)
    fun restoreInstanceState(savedInstanceState: Bundle?)
}

class PikkelDelegate : Pikkel {
    private val values = LinkedHashMap<String, Any?>()

    override fun <T> state(initialValue: T): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            if (values.containsKey(property.name)) values[property.name] as T else initialValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            values[property.name] = value
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        for ((key, value) in values) {
            when (value) {
                null -> bundle.putString(key, null)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
            }
        }
        outState.putBundle(KEY, bundle)
    }

    @Suppress("DEPRECATION")
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState?.getBundle(KEY) ?: return
        for (key in bundle.keySet()) values[key] = bundle.get(key)
    }

    private companion object {
        const val KEY = "com.yamamotoj.pikkel.PikkelDelegate"
    }
}
