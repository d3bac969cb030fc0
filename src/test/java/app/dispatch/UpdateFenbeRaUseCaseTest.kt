/*
 * Runs UpdateFenbeRaUseCase against a real in-memory SQLite table holding two photo rows, with an
 * in-memory slot for the invitation status. CardScanStatusUseCase is built on the same
 * PhotoDataStore and passed as inviteFlags, so the test can read each row's flag back through
 * findPhoto after every operation. The three calls share one state and run in order: add all,
 * delete one id, then delete with no id.
 */
package app.dispatch

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.dispatch5.UseCaseDispatcher
import app.items.ItemList
import app.sqlite.PhotoDataStore
import app.webview.RequestDelayer
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.friendCardScan.PhotoId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scan.FenbeRaDraftSlot
import scan.InvitationCheckStatus
import scan.QuickFenbeRa
import scan.QuickFenbeRaSource
import scan.ScanMode

/** Checking all sequential cards for invitation, then removing one, keeps the count and the rows' invite flags in step. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UpdateFenbeRaUseCaseTest {
    /**
     * SQLiteDatabase.create(null) opens a database that lives only in memory, so each test
     * instance starts from the same two rows.
     */
    private val sqlite = SQLiteDatabase.create(null).apply {
        // Each insert must supply every NOT NULL column that has no default.
        execSQL("CREATE TABLE PHOTODATA (CARD_ID TEXT NOT NULL,CARD_KIND INTEGER NOT NULL,FRONT_IMAGE_PATH TEXT NOT NULL,BACK_IMAGE_PATH TEXT ,TAG_ID TEXT ,IS_DOUBLE_SIDE INTEGER ,WORK_UUID TEXT ,UNIQUE_KEY TEXT ,INVITE_STATUS INTEGER ,CARD_DATA_SOURCE INTEGER NOT NULL DEFAULT 11 ,CREATED_AT INTEGER NOT NULL DEFAULT 0 ,PERSON_COLUMN_LABEL_ID_LIST TEXT NOT NULL DEFAULT '',SHOULD_INVITE INTEGER);")
        // Both rows start with SHOULD_INVITE 0, so any true flag afterwards was set by the use
        // case.
        for (id in listOf("101", "102")) {
            execSQL("INSERT INTO PHOTODATA (CARD_ID, CARD_KIND, FRONT_IMAGE_PATH, IS_DOUBLE_SIDE, WORK_UUID, UNIQUE_KEY, INVITE_STATUS, SHOULD_INVITE) VALUES (?, 3, '/f', 0, '', '', -1, 0)", arrayOf(id))
        }
    }
    /**
     * Both properties return the same wrapper, so every read and write uses the one connection
     * that holds the rows inserted above.
     */
    private val photos = PhotoDataStore(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })
    /**
     * Keeps the last status written; clear puts back zero cards and false.
     */
    private val slot = object : FenbeRaDraftSlot {
        var status = InvitationCheckStatus(0, false)
        override fun set(value: InvitationCheckStatus) { status = value }
        override fun clear() { status = InvitationCheckStatus(0, false) }
        override fun get(): InvitationCheckStatus = status
    }
    /**
     * An empty quick-card source whose changes never emit, so only the photo rows count. get
     * throws for any index because size is 0.
     */
    private val noQuickCards = object : QuickFenbeRaSource {
        override fun changes(): Observable<ItemList.Change> = Observable.never()
        override fun get(index: Int): QuickFenbeRa = throw IndexOutOfBoundsException()
        override val size: Int get() = 0
        override fun iterator(): Iterator<QuickFenbeRa> = emptyList<QuickFenbeRa>().iterator()
    }

    /**
     * The !! fails the test when the row is missing, instead of reading it as a false flag.
     */
    private fun shouldInvite(id: String): Boolean = photos.findPhoto(PhotoId(id))!!.shouldInvite

    @Test
    fun addAllThenDeleteOne() {
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        // The OCR-card lambda throws if it is called, so the sequential path fails the test if it
        // ever asks for OCR cards.
        val inviteFlags = CardScanStatusUseCase(dispatcher, { error("no OCR cards") }, { photos }, ScanMode.SEQUENTIAL)
        val useCase = UpdateFenbeRaUseCase(dispatcher, { noQuickCards }, inviteFlags, { photos }, slot)

        // ADD_ALL ignores the id, so None is passed.
        useCase.getSingle(UpdateFenbeRaUseCase.OperationType.ADD_ALL, ScanMode.SEQUENTIAL, None).blockingGet()
        assertEquals(InvitationCheckStatus(2, true), slot.status)
        assertEquals(listOf(true, true), listOf(shouldInvite("101"), shouldInvite("102")))

        // Removing 101 leaves one checked card: the count falls from 2 to 1, the status stays
        // true, and only row 101's flag goes false.
        useCase.getSingle(UpdateFenbeRaUseCase.OperationType.DELETE, ScanMode.SEQUENTIAL, Some(PhotoId("101"))).blockingGet()
        assertEquals(InvitationCheckStatus(1, true), slot.status)
        assertEquals(listOf(false, true), listOf(shouldInvite("101"), shouldInvite("102")))

        // DELETE without an id is expected to reset the status to 0 and false.
        useCase.getSingle(UpdateFenbeRaUseCase.OperationType.DELETE, ScanMode.SEQUENTIAL, None).blockingGet()
        assertEquals(InvitationCheckStatus(0, false), slot.status)
    }
}
