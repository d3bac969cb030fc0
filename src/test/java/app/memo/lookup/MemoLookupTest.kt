/*
 * Creates an in-memory SQLite database with the app's schema and shares it through one
 * DatabaseProvider between MemoStore, ZalmeVoDao and MemoLookup. The test then reads memos back
 * and watches a MemoList follow an edit. MemoList updates are checked through waitFor, which runs
 * pending main-looper tasks in a polling loop until the expected state appears.
 */
package app.memo.lookup

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.DatabaseSchema
import app.database.SqlDatabase
import app.person3.MemoList
import app.sqlite.MemoStore
import app.sqlite.ZalmeVoDao
import core.option.Some
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The person detail memo screens' data: a stored memo is read with its image memos (MemoDetailFragment,
 * MemoEditActivity), and the person's memo list follows an edit of one of the memos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MemoLookupTest {
    /**
     * SQLiteDatabase.create(null) opens a database held only in memory, so each test instance
     * starts from the empty tables that DatabaseSchema creates.
     */
    private val db = AndroidDatabase(SQLiteDatabase.create(null)).also { DatabaseSchema.createTables(it) }
    /**
     * database and openDatabase both return the same connection, so a write by one component is
     * seen by all the others.
     */
    private val provider = object : DatabaseProvider {
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    }
    private val memos = MemoStore(provider)
    private val lookup = MemoLookup(memos, ZalmeVoDao(provider))

    /**
     * Polls up to 500 times, running main-looper tasks and sleeping 10 ms between tries. This
     * gives up after about five seconds of sleep with an AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun memoWithItsImagesAndThePersonsListFollowingAnEdit() {
        // The arguments are memo id, person id, text and timestamp, as the reads below bear out:
        // memo 7 belongs to person 42.
        memos.saveMemo(db, 7, 42, "Met at the expo", "2024-05-01T10:00:00+0900")
        memos.saveMemo(db, 8, 43, "Someone else", "2024-05-02T10:00:00+0900")
        // Image memo 900 is linked to memo 7 with a 120 by 80 thumbnail, and it is expected back
        // attached to that memo.
        db.execSQL("INSERT INTO IMAGEMEMOS (IMAGE_ID, MEMO_ID, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT) VALUES (900, 7, 120, 80)")

        val memo = (lookup.getMemo(MemoId(7)).getValue() as Some).value
        assertEquals("Met at the expo", memo.text)
        assertEquals(42L, memo.personId.value)
        assertEquals(listOf(900L to 120), memo.imageMemos.map { it.imageId.rawValue to it.thumbnailWidth })
        // A null id gives a result that is not Some, rather than an error.
        assertTrue(lookup.getMemo(null).getValue() !is Some)

        val list = MemoList(PersonId(42), memos, ZalmeVoDao(provider))
        val changes = list.changes().test()
        // Memo 8 belongs to person 43, so a size of 1 shows that the list holds only person 42's
        // memos.
        waitFor { list.size == 1 }
        assertEquals("Met at the expo", list[0].text)

        // The edit goes through the store, not the list. The list must pick it up through its
        // changes stream, which stays subscribed until the dispose at the end.
        memos.update(memo.copy(text = "Met at the expo, call in June"))
        waitFor { list[0].text == "Met at the expo, call in June" }
        assertEquals(1, list.size)
        changes.dispose()
    }
}
