/*
 * Computes a value once, on first read, with double-checked locking on the instance, then drops
 * the initializer; serialization writes a ValueHolder of the value instead.
 */
package app.core.types

import app.events.ReactiveExtensions
import app.function.Function0
import java.io.Serializable

class Lazy2<T>(initializer: app.function.Function0<T>) : Lazy<T>, Serializable {
    var initializer: app.function.Function0<T>? = initializer
    // ReactiveExtensions.DEFAULT_HELPER marks a value that is not computed yet
    @Volatile
    var _value: Any? = ReactiveExtensions.DEFAULT_HELPER
    val lock = this

    override val value: T
        get() {
            // Lock-free fast path; volatile makes another thread's write visible.
            val _v1 = _value
            if (_v1 !== ReactiveExtensions.DEFAULT_HELPER) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-check: another thread may have initialized it while this one waited.
                val _v2 = _value
                if (_v2 !== ReactiveExtensions.DEFAULT_HELPER) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays unset, so the next read retries.
                    val typedValue = initializer!!.invoke()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String =
        if (_value !== ReactiveExtensions.DEFAULT_HELPER) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = ValueHolder(value)
}
