/*
 * Time-of-day codes 1 to 3; an unmatched code such as 0 throws an IllegalArgumentException that
 * names the value.
 */
package app.model4

enum class TimeOfDay(val rawValue: Int) {
    MORNING(1),
    NOON(2),
    EVENING(3);

    companion object {
        fun fromValue(value: Int): TimeOfDay {
            return values().firstOrNull { it.rawValue == value } ?: throw IllegalArgumentException("value is $value")
        }
        @JvmStatic
        fun of(value: Int) = fromValue(value)
    }
}
