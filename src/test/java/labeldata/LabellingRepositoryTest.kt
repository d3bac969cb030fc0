/*
 * Runs LabellingRepository over PersonLabelStore on an in-memory SQLite database with a bare
 * LABELLING table. It reads the table directly to check adds, scoped removals and label deletion,
 * and counts the store's change events.
 */
package labeldata

import android.database.sqlite.SQLiteDatabase
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.sqlite.PersonLabelStore
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class LabellingRepositoryTest {
    private val sqlite = SQLiteDatabase.create(null).apply {
        // The table has no unique constraint, so keeping one row for a repeated label and person
        // pair is up to the store or repository, not the schema.
        execSQL("CREATE TABLE LABELLING (LABEL_ID INTEGER, PERSON_ID INTEGER)")
    }
    private val store = PersonLabelStore(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })
    private val repository = LabellingRepository(store)

    /**
     * Reads the person ids for one label straight from SQLite, sorted so that the comparison does
     * not depend on insert order.
     */
    private fun people(label: Long): List<Long> =
        sqlite.rawQuery("SELECT PERSON_ID FROM LABELLING WHERE LABEL_ID = $label ORDER BY PERSON_ID", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    @Test
    fun addingTwiceKeepsOneRowAndRemovalsAreScoped() {
        val events = store.events.test()
        repository.addPeopleToLabel(LabelId(3), listOf(PersonId(1), PersonId(2)))
        repository.addPeopleToLabel(LabelId(3), listOf(PersonId(2)))
        repository.addPeopleToLabel(LabelId(4), listOf(PersonId(1)))
        assertEquals(listOf(1L, 2L), people(3))

        repository.removePersonFromLabel(LabelId(3), PersonId(1))
        assertEquals(listOf(2L), people(3))
        assertEquals(listOf(1L), people(4))

        repository.deleteLabel(LabelId(3))
        assertEquals(emptyList<Long>(), people(3))
        assertEquals(listOf(1L), people(4))
        // Five events, one per repository call: three adds, one removal and one deletion.
        events.assertValueCount(5)
    }
}
