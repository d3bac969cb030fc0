/*
 * Checks LabelDao.get against the database that EightDatabaseHelper opens inside the Robolectric
 * application. A row inserted with raw SQL must be found by its id, and an id with no row must
 * give null.
 */
package app.sqlite

import android.app.Application
import app.database.EightDatabaseHelper
import net.dorviria.domain.label.LabelId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LabelDaoTest {
    @Test
    fun getFindsALabelByIdAndGivesNullForAnUnknownId() {
        val helper = EightDatabaseHelper(RuntimeEnvironment.getApplication())
        // Inserted with raw SQL, so the check depends only on the LABELS table and not on any DAO
        // write method.
        helper.openDatabase().execSQL("insert into LABELS(LABEL_ID,LABEL_NAME) values(3,'Tokyo');")
        val dao = LabelDao(helper)
        assertEquals("Tokyo", dao.get(LabelId(3))?.name)
        assertNull(dao.get(LabelId(4)))
        helper.close()
    }
}
