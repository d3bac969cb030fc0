/*
 * Reads people from the local SQLite database for lookup and for mention suggestions. findPerson
 * loads one person through PersonDao and wraps it as a PersonCardSummary. searchCandidates runs a
 * raw prefix query over card names and readings and reads every row inside a transaction. It then
 * converts each person first to a PersonCardSummary and then to a MentionCandidate.
 */
package app.person.datasource

import android.content.Context
import android.database.Cursor
import app.card.toMentionCandidate
import app.contact.card.PersonCardSummary
import app.database.DatabaseProvider
import app.deeplink.SearchTextNormalizer
import pr.MentionCandidate
import pr.PersonSource
import app.person2.PersonSummary
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId

class PersonSqliteRepository(
    private val context: Context,
    private val databaseHelper: DatabaseProvider,
) : PersonSource {

    /**
     * Returns null when PersonDao finds no person for the id; otherwise the row is wrapped as a
     * PersonCardSummary.
     */
    override fun findPerson(personId: PersonId): PersonSummary? {
        return PersonDao(databaseHelper)
            .findPerson(personId.value, false)
            ?.let(::PersonCardSummary)
    }

    override fun searchCandidates(fullName: String): List<MentionCandidate> {
        // An empty query returns no candidates, because an empty string plus % would match every
        // name.
        if (fullName.isEmpty()) return listOf()

        val fullNameSearchText = "$fullName"
        val normalizedFullName = SearchTextNormalizer.normalizeFullName(fullNameSearchText)
        val normalizedYomiName = SearchTextNormalizer.normalizeYomiName(fullNameSearchText)

        // 氏名と読みの前方一致で検索する
        val sql = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where (FRONT_FULL_NAME like ? OR FRONT_FULL_NAME_READING like ? OR FRONT_FULL_NAME_READING like ? OR FRONT_FULL_NAME_READING like ?) AND CARD_KIND = ${Card.CardKind.Eight.value} AND DISPLAY_ORDER = 1 AND FRONT_FULL_NAME != '' ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID; "
        // Arguments bind to the four placeholders in order: the raw text against the name and then
        // the reading, then the two normalized forms against the reading. The trailing % makes
        // each a prefix match, so "Tan" becomes "Tan%". Only cards of the Eight kind with
        // DISPLAY_ORDER 1 and a non-empty name are joined.
        val selectionArgs = arrayOf(
            "$fullNameSearchText%",
            "$fullNameSearchText%",
            "$normalizedFullName%",
            "$normalizedYomiName%",
        )

        val database = databaseHelper.openDatabase()
        val persons = ArrayList<SQLitePerson>()
        var cursor: Cursor? = null
        // setTransactionSuccessful is reached only after all rows were read, and the finally block
        // closes the cursor before ending the transaction, even on failure.
        try {
            database.beginTransaction()
            cursor = database.rawQuery(sql, selectionArgs)
            // Column indexes are resolved once for the cursor and reused for each row.
            val columns = PersonDao.ColumnIndexCache(cursor)
            while (cursor.moveToNext()) {
                persons.add(PersonDao.readPerson(cursor, columns))
            }
            database.setTransactionSuccessful()
        } finally {
            cursor?.close()
            database.endTransaction()
        }

        // Each row becomes a PersonCardSummary and then a MentionCandidate, keeping query order.
        return persons
            .map(::PersonCardSummary)
            .map(::toMentionCandidate)
    }
}
