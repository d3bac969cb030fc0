/*
 * Wraps a raw string so that equality, hashing and text form all follow that string alone, giving
 * value semantics.
 */
package app.post.item

class PostValue(
    val rawValue: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostValue) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }
}
