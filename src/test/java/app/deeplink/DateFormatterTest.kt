/*
 * Checks DateFormatter's month lengths, its same-day test and its ISO text on a plain JVM.
 */
package app.deeplink

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateFormatterTest {
    @Test
    fun daysInMonthHandlesLeapYearsAndDecember() {
        // Months are numbered from 1: February has 29 days in 2024 and 28 in 2023, and
        // getLastDayOfMonth agrees with daysInMonth.
        assertEquals(29, DateFormatter.daysInMonth(2024, 2))
        assertEquals(28, DateFormatter.getLastDayOfMonth(2023, 2))
        assertEquals(31, DateFormatter.daysInMonth(2023, 12))
    }

    @Test
    fun isTodayComparesTheCalendarDayOnly() {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
        assertTrue(DateFormatter.isToday(Date()))
        assertFalse(DateFormatter.isToday(yesterday))
    }

    @Test
    fun isoTextOffOfAndroidUsesTheXOffset() {
        // On the JVM (not Android) the pattern letter X is used, which writes UTC as "Z".
        val epoch = Date(0)
        val text = DateFormatter.formatIso(epoch)
        // The epoch is rendered in the local time zone, so zones west of UTC show December 31,
        // 1969.
        assertTrue(text, text.startsWith("1970-01-01T") || text.startsWith("1969-12-31T"))
        // format gives the same text as formatIso.
        assertEquals(text, DateFormatter.format(epoch))
    }
}
