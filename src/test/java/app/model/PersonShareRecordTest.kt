/*
 * Covers PersonShareRecord.fromFields, which builds a record by position from a 16-element string
 * array. It also covers the optional company id of PersonProfile and the ordering of
 * CompanyIdOrderComparator. The fields helper fixes every column except the four that the tests
 * vary.
 */
package app.model

import app.data.realm.CompanyIdOrderComparator
import core.option.None
import net.dorviria.domain.company.CompanyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PersonShareRecordTest {
    /**
     * Positions 3, 10, 11 and 14 carry url, memo, favorite and sortIndex, while positions 12, 13
     * and 15 hold "TRUE", "1" and "false".
     */
    private fun fields(url: String, memo: String, favorite: String, sortIndex: String) = arrayOf(
        "key", "token", "title", url, "avatar", "company", "dept", "phone", "address", "mail",
        memo, favorite, "TRUE", "1", sortIndex, "false"
    )

    @Test
    fun fromFieldsDecodesTheMemoAndNormalizesTheUrlToHiragana() {
        // The memo is form-decoded, so + becomes a space and %26 becomes an ampersand: a+b%26c
        // reads as a b&c.
        val record = PersonShareRecord.fromFields(fields("ヤマダ_a", "a+b%26c", "true", "3"))
        assertEquals("a b&c", record.memo)
        assertEquals("やまだ_a", record.normalizedUrl)
        assertTrue(record.isFavorite)
        assertTrue(record.isVerified)
        // only "true" (any case) reads as true
        assertFalse(record.isPinned)
        assertEquals(3, record.sortIndex)
    }

    @Test(expected = NumberFormatException::class)
    fun fromFieldsRejectsASortIndexThatIsNoNumber() {
        // sortIndex "x" fails integer parsing with NumberFormatException, so the whole record is
        // rejected rather than given a default.
        PersonShareRecord.fromFields(fields("u", "m", "false", "x"))
    }

    @Test
    fun personProfileHasACompanyOnlyWhenItsIdIsSet() {
        val profile = PersonProfile()
        assertEquals(None, profile.companyIdOption)
        profile.companyIdRaw = "c1"
        assertEquals(CompanyId("c1"), profile.companyIdOption.getOrNull())
    }

    @Test
    fun companiesSortInTheGivenIdOrderWithUnknownIdsFirst() {
        // "x" is absent from the order list and sorts first. "a" and "b" then follow in list
        // order, not in input order.
        val records = listOf("b", "x", "a").map { PersonShareRecord(key = it) }
        val sorted = records.sortedWith(CompanyIdOrderComparator(listOf(CompanyId("a"), CompanyId("b"))))
        assertEquals(listOf("x", "a", "b"), sorted.map { it.key })
    }
}
