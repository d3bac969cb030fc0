/*
 * Checks String.toDate. A timestamp with an offset must read as that exact instant, a bare date
 * must read as local midnight, and any other text must throw ParseException.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.ParseException
import java.util.TimeZone

class DateExtensionsTest {
    @Test
    fun readsDateTimesAndPlainDates() {
        assertEquals(1585702800000L, "2020-04-01T10:00:00+09:00".toDate().time)
        val day = "2020-04-01".toDate()
        // 1585699200000 is that day's midnight in UTC; subtracting the default zone's offset gives
        // local midnight, so the check holds in any zone.
        assertEquals(1585699200000L - TimeZone.getDefault().getOffset(1585699200000L), day.time)
    }

    @Test(expected = ParseException::class)
    fun rejectsOtherText() {
        "April 1st".toDate()
    }
}
