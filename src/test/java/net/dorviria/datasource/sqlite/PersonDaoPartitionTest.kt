/*
 * Checks how loadAllPerson groups friends by exchange month. It builds an in-memory SQLite
 * database with only the PERSONS and CARDS columns the query reads, wraps it as the DAO's database
 * provider and seeds four people through plain SQL. The provider returns the same wrapper from its
 * property and from openDatabase, so the DAO and the seeding statements see one database.
 */
package net.dorviria.datasource.sqlite

import android.database.sqlite.SQLiteDatabase
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The friend check list's sections (feed2.FeedLoader): one per exchange month, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PersonDaoPartitionTest {
    private val sqlite = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE PERSONS (PERSON_ID INTEGER PRIMARY KEY, PERSON_KIND INTEGER, PREMIUM_STATUS INTEGER, EXCHANGE_TIMESTAMP TEXT, NUMERICAL_EXCHANGE_TIMESTAMP INTEGER)")
        execSQL("CREATE TABLE CARDS (PERSON_ID INTEGER, CARD_ID INTEGER, CARD_KIND INTEGER, DISPLAY_ORDER INTEGER, FRONT_FULL_NAME TEXT)")
    }
    private val dao = PersonDao(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })

    /**
     * Each person gets one card whose id is ten times the person id and whose kind equals the
     * person kind, and yyyyMM goes into NUMERICAL_EXCHANGE_TIMESTAMP.
     */
    private fun person(id: Int, kind: Int, exchangedAt: String, yyyyMM: Int, name: String) {
        sqlite.execSQL("INSERT INTO PERSONS VALUES ($id, $kind, 0, '$exchangedAt', $yyyyMM)")
        sqlite.execSQL("INSERT INTO CARDS VALUES ($id, ${id * 10}, $kind, 1, '$name')")
    }

    @Test
    fun friendsAreCutIntoExchangeMonthsNewestFirst() {
        person(1, 3, "2021-03-02T10:00:00+0900", 202103, "March")
        person(2, 3, "2021-04-20T10:00:00+0900", 202104, "April late")
        person(3, 3, "2021-04-01T10:00:00+0900", 202104, "April early")
        // This person has kind 1 while the others have kind 3, and no 2021/05 section is expected,
        // so the Friend filter must drop this row.
        person(4, 1, "2021-05-01T10:00:00+0900", 202105, "Eight card")

        val partitions = dao.loadAllPerson(Card.CardKind.Friend, PersonDao.OrderBy.EXCHANGE, false)

        // The months 202104 and 202103 are expected as the section names 2021/04 and 2021/03, in
        // that order.
        assertEquals(listOf("2021/04", "2021/03"), partitions.map { it.partitionName })
        // Within April, the 04-20 exchange is expected before the 04-01 one, so rows are also
        // ordered latest first inside a section.
        assertEquals(listOf("April late", "April early"), partitions[0].contentList.map { it.firstCard.fullName })
        assertEquals(listOf("March"), partitions[1].contentList.map { it.firstCard.fullName })
    }
}
