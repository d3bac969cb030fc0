package ud

import kotlin.reflect.KProperty

class a_2<T : Any> : b_2<Any?, T> {
    @JvmField
    var a: T? = null

    override fun b(owner: Any?, property: KProperty<*>): T {
        // Reading before any set throws IllegalStateException naming the property, instead of
        // returning null.
        return a ?: error("Property ${property.name} should be initialized before get.")
    }


    override fun a(owner: Any?, property: KProperty<*>, value: T) {
        a = value
    }
}
