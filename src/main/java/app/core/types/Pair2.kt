/*
 * Immutable, serializable two-value holder with value equality and a (first, second) text form;
 * null members hash as 0, and hashes combine with factor 31.
 */
package app.core.types

import java.io.Serializable

class Pair2<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean {return this === other ||
            other is Pair2<*, *>
            && first == other.first
            && second == other.second}

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
