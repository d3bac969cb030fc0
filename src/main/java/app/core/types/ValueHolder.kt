/*
 * Lazy whose value is already present; toString delegates to it.
 */
package app.core.types

import java.io.Serializable

class ValueHolder<T>(override val value: T): Lazy<T>, Serializable {
    override fun toString(): String = value.toString()
}
