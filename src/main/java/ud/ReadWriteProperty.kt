/*
 * Declares the get and set pair that delegates such as NotNullVar implement.
 */
package ud

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    fun setValue(owner: T, property: KProperty<*>, value: V)

    fun getValue(owner: T, property: KProperty<*>): V
}
