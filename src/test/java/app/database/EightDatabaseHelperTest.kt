/*
 * Exercises EightDatabaseHelper on real SQLite under Robolectric: the schema for an empty
 * database, how PersonDao's upsert keeps or overwrites columns, and refusing a file left at an
 * older schema version.
 */
package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class EightDatabaseHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aNewDatabaseGetsTheSchemaAndPersonDaoReadsIt() {
        val helper = EightDatabaseHelper(context)
        val dao = PersonDao(helper)
        assertEquals(0, dao.count())
        // No own profile saved yet: a blank person with id -1.
        assertEquals(-1L, dao.findMyPerson(false).personId)
        helper.close()
    }

    @Test
    fun upsertPersonKeepsAStoredExchangeTimeWhenNoneIsGivenButWritesThePhoto() {
        val helper = EightDatabaseHelper(context)
        val db = helper.openDatabase()
        // The first write sets the timestamp and the photo; the second passes null for both.
        PersonDao.upsertPerson(db, 7, SQLitePerson.PersonKind.Friend, "2021-04-05T10:00:00+0900", null, "p1")
        PersonDao.upsertPerson(db, 7, SQLitePerson.PersonKind.Friend, null, null, null)
        db.rawQuery("SELECT EXCHANGE_TIMESTAMP, NUMERICAL_EXCHANGE_TIMESTAMP, PHOTO_URL FROM PERSONS WHERE PERSON_ID = 7", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("2021-04-05T10:00:00+0900", it.getString(0))
            // The numeric column holds 2021 * 100 + 4 = 202104, the year and month of the kept
            // timestamp.
            assertEquals(202104L, it.getLong(1))
            // Unlike the timestamp, a null photo replaces "p1".
            assertTrue(it.isNull(2))
        }
        // Both calls use person id 7, so the second updated the row instead of adding one.
        assertEquals(1, PersonDao(helper).count())
        helper.close()
    }

    @Test
    fun aDatabaseOfAnEarlierVersionIsNotUpgradedSilently() {
        // The test creates the file the helper opens, so the helper finds an existing database.
        val file = context.getDatabasePath("eight_951.db")
        file.parentFile!!.mkdirs()
        // Sets SQLite's user_version to 40 on an otherwise empty file.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply { version = 40; close() }
        try {
            // Opening for writing runs the version check, which must throw IllegalStateException
            // naming version 40.
            EightDatabaseHelper(context).writableDatabase
            fail("an upgrade from 40 has no step")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("40"))
        }
    }
}
