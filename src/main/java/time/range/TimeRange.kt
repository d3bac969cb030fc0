/*
 * Lists two choices of time range: all, or one year.
 */
package time.range

enum class TimeRange {
    ALL,
    ONE_YEAR
}
