/*
 * Wraps one string as a badge, compared by that string alone.
 */
package app.search2

data class SearchResultBadge(
        val value: String
)
