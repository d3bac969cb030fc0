/*
 * A property delegate that holds a non-null value and throws IllegalStateException if the value is
 * read before the first set.
 */
package ud

import kotlin.reflect.KProperty

class NotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    @JvmField
    var value: T? = null

    override fun getValue(owner: Any?, property: KProperty<*>): T {
        return value ?: error("Property ${property.name} should be initialized before get.")
    }


    override fun setValue(owner: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
