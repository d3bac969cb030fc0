/*
 * Checks the SQL that FtsIndexer builds from a search expression. Full-width digits and katakana
 * must appear in their normalized forms inside the MATCH clause, and a plain term must yield a
 * single MATCH.
 */
package app.sqlite

import net.dorviria.datasource.sqlite.PersonDao.OrderBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class FullTextSearchTest {
    private val indexer = FullTextSearch.FtsIndexer()

    @Test
    fun fullWidthDigitsAndKatakanaAlsoMatchTheirNormalizedForms() {
        // Full-width 0 and 3 must become ASCII digits, and the NEAR/0 operator between them must
        // stay as it is.
        val digits = indexer.buildSearchSql("\"０\" NEAR/0 \"３\"", OrderBy.NAME)
        assertTrue(digits.contains("MATCH '\"0\" NEAR/0 \"3\"'"))
        val kana = indexer.buildSearchSql("\"ア\"", OrderBy.NAME)
        assertTrue(kana.contains("MATCH '\"あ\"'"))
    }

    @Test
    fun plainWordsAreMatchedOnce() {
        val sql = indexer.buildSearchSql("\"a\"", OrderBy.COMPANY)
        // Counts MATCH occurrences: a term already in normal form must produce exactly one.
        assertEquals(1, Regex("MATCH").findAll(sql).count())
    }
}
