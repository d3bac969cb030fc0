/*
 * Checks PersonDao against an in-memory SQLite database that holds just the PERSONS and CARDS
 * columns it reads. The tests cover which row counts as one's own person, how its first card is
 * chosen, what count and findPerson return, and what deletePerson removes and emits. Rows are
 * inserted with plain SQL, so each expectation rests only on the DAO's own queries.
 */
package net.dorviria.datasource.sqlite

import android.database.sqlite.SQLiteDatabase
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premium.PremiumStatus

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PersonDaoTest {
    private val sqlite = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE PERSONS (PERSON_ID INTEGER PRIMARY KEY, PERSON_KIND INTEGER, PREMIUM_STATUS INTEGER, EXCHANGE_TIMESTAMP TEXT)")
        execSQL("CREATE TABLE CARDS (PERSON_ID INTEGER, CARD_ID INTEGER, CARD_KIND INTEGER, DISPLAY_ORDER INTEGER, FRONT_FULL_NAME TEXT)")
    }
    private val dao = PersonDao(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })

    @Test
    fun myPersonIsTheProfileKindAndBlankBeforeItIsSaved() {
        // With no rows at all, findMyPerson still returns a person, carrying the id -1 instead of
        // null.
        assertEquals(-1L, dao.findMyPerson(false).personId)

        sqlite.execSQL("INSERT INTO PERSONS VALUES (7, 3, 0, '')")
        sqlite.execSQL("INSERT INTO CARDS VALUES (7, 70, 3, 1, 'Friend')")
        // Person 5 has kind 0 and is expected to be picked over person 7, which has kind 3. Its
        // PREMIUM_STATUS of 2 is expected to read as Premium.
        sqlite.execSQL("INSERT INTO PERSONS VALUES (5, 0, 2, '')")
        // The card with display order 2 is inserted before the one with order 1, so the first card
        // must come from ordering, not from insert order.
        sqlite.execSQL("INSERT INTO CARDS VALUES (5, 51, 0, 2, 'Second card')")
        sqlite.execSQL("INSERT INTO CARDS VALUES (5, 50, 0, 1, 'Me')")

        val me = dao.findMyPerson(false)
        assertEquals(5L, me.personId)
        assertEquals(PremiumStatus.Premium, me.premiumStatus)
        assertEquals("Me", me.firstCard.fullName)
        // Two persons are stored, yet count is expected to be 1.
        assertEquals(1, dao.count())
        assertNull(dao.findPerson(8L, false))
    }

    @Test
    fun deletePersonRemovesItsRowsAndAnnouncesTheRemoval() {
        sqlite.execSQL("INSERT INTO PERSONS VALUES (7, 3, 0, '')")
        sqlite.execSQL("INSERT INTO CARDS VALUES (7, 70, 3, 1, 'Friend')")
        sqlite.execSQL("INSERT INTO PERSONS VALUES (8, 3, 0, '')")
        sqlite.execSQL("INSERT INTO CARDS VALUES (8, 80, 3, 1, 'Other')")
        // The subscription is made before the delete so the event is captured, and assertValue
        // then demands exactly one Removed event.
        val events = dao.relay.test()

        dao.deletePerson(net.dorviria.domain.person.PersonId(7L))

        assertNull(dao.findPerson(7L, false))
        assertEquals("Other", dao.findPerson(8L, false)!!.firstCard.fullName)
        events.assertValue(CardEvent.Removed)
    }
}
