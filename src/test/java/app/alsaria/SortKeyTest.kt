/*
 * Checks SortKey ordering: hiragana names come first, then Latin letters, then digits, then
 * anything else. It also checks that keys with the same initial are equal, and that a name like 山田
 * has no initial.
 */
package app.alsaria

import org.junit.Assert.assertEquals
import org.junit.Test

class SortKeyTest {
    @Test
    fun sortsHiraganaThenAlphabetThenNumbersThenOthers() {
        val names = listOf("山田", "7eleven", "bob", "さとう", "Alice", "あおき")
        val sorted = names.map(::SortKey).sorted().map { it.name }
        assertEquals(listOf("あおき", "さとう", "Alice", "bob", "7eleven", "山田"), sorted)
    }

    @Test
    fun keysWithTheSameInitialAreEqualAndOthersHaveNoInitial() {
        assertEquals(SortKey("Alice"), SortKey("Anne"))
        assertEquals(null, SortKey("山田").initial)
        assertEquals(KanaType.OTHER, SortKey("").kanaType)
    }
}
