/*
 * Wraps a String so that toString yields the bare value.
 */
package text

data class TextValue(
    val value: String,
) {
    override fun toString(): String = value
}
