/*
 * Wraps a search string with value equality: two queries are equal and hash alike exactly when
 * their strings match, and toString yields the bare string.
 */
package app.search2

class SearchQuery(val value: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchQuery) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
