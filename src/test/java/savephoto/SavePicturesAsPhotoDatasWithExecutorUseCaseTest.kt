/*
 * Runs SavePicturesAsPhotoDatasWithExecutorUseCase over a CardPhotoRepository backed by a real
 * in-memory SQLite PHOTODATA table. The save completes asynchronously, so the test idles the main
 * looper and sleeps in a loop until both rows exist or five seconds pass. It then checks that each
 * path was stored as a Friend row with data source SHOT.
 */
package savephoto

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.card.capture.CardPhotoRepository
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.dispatch5.UseCaseDispatcher
import app.sqlite.CaptureMode
import app.sqlite.PhotoDataStore
import app.webview.RequestDelayer
import net.dorviria.datasource.sqlite.Card
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The quick scan stores each card it cut out as a friend photo row (QuickScanFragment.onBizCardImagesSaved);
 * the scanned-card list sends those rows through SendFriendCardWorker, which takes single shots
 * (uploads each for OCR, then registers it) and refuses CONTINUOUS_SHOT_WITH_OCR rows (the send skips them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SavePicturesAsPhotoDatasWithExecutorUseCaseTest {
    /**
     * create(null) opens an in-memory database that lasts as long as this test instance, and the
     * table is created by hand because nothing else creates the schema.
     */
    private val sqlite = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE PHOTODATA (CARD_ID TEXT NOT NULL,CARD_KIND INTEGER NOT NULL,FRONT_IMAGE_PATH TEXT NOT NULL,BACK_IMAGE_PATH TEXT ,TAG_ID TEXT ,IS_DOUBLE_SIDE INTEGER ,WORK_UUID TEXT ,UNIQUE_KEY TEXT ,INVITE_STATUS INTEGER ,CARD_DATA_SOURCE INTEGER NOT NULL DEFAULT 11 ,CREATED_AT INTEGER NOT NULL DEFAULT 0 ,PERSON_COLUMN_LABEL_ID_LIST TEXT NOT NULL DEFAULT '',SHOULD_INVITE INTEGER);")
    }
    /**
     * database and openDatabase return the same wrapper, so every store call shares the one
     * connection and sees the same rows.
     */
    private val photos = PhotoDataStore(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })

    @Test
    fun quickScannedCardsAreStoredAsShotsTheSendTakes() {
        SavePicturesAsPhotoDatasWithExecutorUseCase(CardPhotoRepository(UseCaseDispatcher(RequestDelayer()), photos))
            .execute(listOf("/card1", "/card2"))
        // The deadline makes a save that never lands fail the assertions instead of hanging the
        // test.
        val end = System.currentTimeMillis() + 5000
        while (photos.listPhotosByCardKind(Card.CardKind.Friend).size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val rows = photos.listPhotosByCardKind(Card.CardKind.Friend)
        // The paths are compared as a set, so the check does not depend on the order in which rows
        // are listed.
        assertEquals(setOf("/card1", "/card2"), rows.map { it.frontPath }.toSet())
        // Every stored row must be a single shot, one for each path.
        assertEquals(listOf(CaptureMode.SHOT, CaptureMode.SHOT), rows.map { it.cardDataSource })
    }
}
