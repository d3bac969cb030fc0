/*
 * Immutable, serializable holder of three values with value equality: triples are equal when all
 * three positions are equal, and they print as (first, second, third).
 */
package app.core.types

import java.io.Serializable

class CardImageTriple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {

    /**
     * Returns string representation of the [CardImageTriple] including its [first], [second] and [third] values.
     */
    override fun toString(): String = "($first, $second, $third)"

    override fun equals(other: Any?): Boolean {return this === other ||
            other is CardImageTriple<*, *, *>
            && first == other.first
            && second == other.second
            && third == other.third}

    /**
     * Null positions hash as 0; each step multiplies by 31, so swapped values usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }
}
