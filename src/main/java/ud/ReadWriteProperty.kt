package ud

import kotlin.reflect.KProperty

/**
 * Setter and getter pair shaped like a Kotlin property delegate, with owner and property passed
 * through.
 */
interface b_2<T, V> {
    fun a(owner: T, property: KProperty<*>, value: V)

    fun b(owner: T, property: KProperty<*>): V
}
