/*
 * Lets dated list rows be compared by calendar day through one shared rule.
 */
package app.chat.list

import java.util.Calendar

interface Dated {
    val date: Calendar

    fun isSameDay(other: Dated): Boolean

    object DateComparator {
        fun isSameDay(first: Dated, second: Dated): Boolean {
            // The year must match too, since the same day-of-year number comes round again each
            // year.
            return first.date.get(Calendar.YEAR) == second.date.get(Calendar.YEAR) && first.date.get(Calendar.DAY_OF_YEAR) == second.date.get(Calendar.DAY_OF_YEAR)
        }
    }
}
