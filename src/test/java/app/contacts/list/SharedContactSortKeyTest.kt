/*
 * Checks how SortKey turns server group keys into GroupName values.
 */
package app.contacts.list

import app.contacts.shared.SharedContactGroup.GroupIndex
import app.contacts.shared.SharedContactGroup.GroupName
import org.junit.Assert.assertEquals
import org.junit.Test

class SharedContactSortKeyTest {

    @Test
    fun exchangedDateKeyReadsYearAndMonth() {
        // Year and month come out as plain numbers, with April as 4.
        assertEquals(GroupName.ExchangedDate(2021, 4), SortKey.ExchangedDateKey.instance.parseKey("2021-04"))
    }

    @Test
    fun personNameKeyMapsGroupCodes() {
        val key = SortKey.PersonNameKey.instance
        // Each code maps to one index: 12 and 103 to single characters, 303 to the others bucket
        // and 304 to the numbers bucket.
        assertEquals(GroupName.PersonName(GroupIndex.CharacterIndex("か")), key.parseKey("12"))
        assertEquals(GroupName.PersonName(GroupIndex.CharacterIndex("C")), key.parseKey("103"))
        assertEquals(GroupName.PersonName(GroupIndex.OtherIndex.OTHERS), key.parseKey("303"))
        assertEquals(GroupName.PersonName(GroupIndex.NumberIndex.NUMBERS), key.parseKey("304"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun personNameKeyRejectsUnknownCodes() {
        // A code with no mapped group throws instead of falling into OTHERS.
        SortKey.PersonNameKey.instance.parseKey("200")
    }
}
