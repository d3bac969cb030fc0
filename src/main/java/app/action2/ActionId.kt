/*
 * Wraps a Long so that instances with the same value are equal, hash alike and print as the bare
 * number.
 */
package app.action2

class ActionId(val value: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionId) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }
}
