/*
 * Creates a PHOTODATA table in an in-memory SQLite database holding one row, then watches the
 * profile list from CardPhotoLists. The test saves a new shot through CardPhotoRepository and
 * checks the change the list reports. Changes go into a CopyOnWriteArrayList that the subscription
 * adds to while the polling loop reads it. awaitChanges runs main-looper tasks until enough
 * changes have arrived.
 */
package app.photos

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.card.capture.CardPhotoRepository
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.items.ItemList
import app.sqlite.CaptureMode
import app.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.Card
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The manual profile-card capture waits, after its shutter, for the profile photo list to report the
 * row its shot stored as inserted, and returns that photo to the caller (ManualCaptureFragment's
 * InitViewsCoroutine): a row saved while the list is watched comes as an insert at its position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CardPhotoListsTest {
    private val sqlite = SQLiteDatabase.create(null).apply {
        // Defaults on CARD_DATA_SOURCE, CREATED_AT and PERSON_COLUMN_LABEL_ID_LIST let the seed
        // insert below leave those columns out.
        execSQL("CREATE TABLE PHOTODATA (CARD_ID TEXT NOT NULL,CARD_KIND INTEGER NOT NULL,FRONT_IMAGE_PATH TEXT NOT NULL,BACK_IMAGE_PATH TEXT ,TAG_ID TEXT ,IS_DOUBLE_SIDE INTEGER ,WORK_UUID TEXT ,UNIQUE_KEY TEXT ,INVITE_STATUS INTEGER ,CARD_DATA_SOURCE INTEGER NOT NULL DEFAULT 11 ,CREATED_AT INTEGER NOT NULL DEFAULT 0 ,PERSON_COLUMN_LABEL_ID_LIST TEXT NOT NULL DEFAULT '',SHOULD_INVITE INTEGER);")
        // One row exists before watching starts, so the later insert is expected at position 1,
        // after it.
        execSQL("INSERT INTO PHOTODATA (CARD_ID, CARD_KIND, FRONT_IMAGE_PATH, IS_DOUBLE_SIDE, WORK_UUID, UNIQUE_KEY, INVITE_STATUS, SHOULD_INVITE) VALUES ('100', 0, '/old', 0, '', '', -1, 0)")
    }
    private val photos = PhotoDataStore(object : DatabaseProvider {
        // One AndroidDatabase wraps the connection and is returned by both members, so the
        // repository and the list share the same data.
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })

    @Test
    fun aSavedShotIsReportedAsInserted() {
        val store = CardPhotoLists(photos).forKind(Card.CardKind.Profile)
        val values = java.util.concurrent.CopyOnWriteArrayList<ItemList.Change>()
        val changes = store.changes().subscribe({ values.add(it) }, { it.printStackTrace() })
        // Subscribing alone must produce two changes before any save, which makes the insert the
        // third change.
        awaitChanges(values, 2)

        // The repository writes through the same PhotoDataStore that the list watches, so its save
        // reaches the subscription.
        CardPhotoRepository(app.dispatch5.UseCaseDispatcher(app.webview.RequestDelayer()), photos)
            .savePhoto(Card.CardKind.Profile, CardPhotoRepository.CaptureSideSetting.SINGLE, "/shot", CaptureMode.CONTINUOUS_SHOT_WITH_OCR)
        awaitChanges(values, 3)

        val inserted = values.filterIsInstance<ItemList.Change.ItemInserted>()
        // Exactly one insert is expected, at position 1, and the two earlier changes must not be
        // of type ItemInserted.
        assertEquals(listOf(ItemList.Change.ItemInserted(1)), inserted)
        // Reading the list at the reported position must give the new shot, which shows that the
        // position points at the saved row.
        assertEquals("/shot", store[inserted.single().position].frontPath)
        changes.dispose()
    }

    private fun awaitChanges(values: List<ItemList.Change>, count: Int) {
        // Waits at most five seconds and returns without failing on timeout. The assertions that
        // follow then fail if too few changes came.
        val end = System.currentTimeMillis() + 5000
        while (values.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
