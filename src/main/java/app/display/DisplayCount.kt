/*
 * Wraps a count for display, capping large values and hiding zero.
 */
package app.display

/**
 * 要件に応じて99+表記する数字のカウンター
 */
data class DisplayCount(val value: Long) {
    constructor(value: Int) : this(value.toLong())

    /**
     * For example, 150 shows "99+", 0 shows empty text, and 42 shows "42".
     */
    fun getDisplayText(): String = when {
        value > 99L -> "99+"
        value == 0L -> ""
        else -> value.toString()
    }
}
