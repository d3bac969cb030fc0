/*
 * Stores captured card photos as PHOTODATA rows and reports each change through the photo data
 * store's changes relay. createSingle wraps savePhoto in a Single on the io scheduler.
 * executeWithProgress and subscribeCapture hand this object to the ProgressUseCase defaults, with
 * this class's dispatcher as scope. saveBackImage later fills the back image path of an existing
 * row, found by CARD_ID, and emits PhotoSaved again with the row as read back.
 */
package app.card.capture

import android.content.ContentValues
import app.dispatch5.ProgressType
import app.dispatch5.ProgressUseCase
import app.dispatch5.ScreenStateDispatcher
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import app.sqlite.CaptureMode
import app.sqlite.PhotoDataStore
import io.reactivex.rxjava3.disposables.Disposable

class CardPhotoRepository(
    private val dispatcher: ScreenStateDispatcher,
    private val photoDataStore: PhotoDataStore
) : ProgressUseCase<Card.CardKind, CardPhotoRepository.CaptureSideSetting, String, CaptureMode, Any> {
    /**
     * Only isDouble is read here. It writes 1 into IS_DOUBLE_SIDE for DOUBLE and 0 for SINGLE.
     */
    enum class CaptureSideSetting {
        SINGLE,
        DOUBLE;

        val isDouble: Boolean
            get() = this == DOUBLE
    }

    override fun createSingle(
        cardKind: Card.CardKind,
        captureSideSetting: CaptureSideSetting,
        path: String,
        cardDataSource: CaptureMode
    ): io.reactivex.rxjava3.core.Single<Any> {
        return io.reactivex.rxjava3.core.Single.fromCallable<Any> {
            savePhoto(cardKind, captureSideSetting, path, cardDataSource)
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * Blocking. Builds a PhotoData from the four arguments and copies its fields into column
     * values. The id, back path, work UUID, unique key, invite status, creation time, labels and
     * invite flag are taken from that PhotoData, not passed by the caller.
     */
    fun savePhoto(
        cardKind: Card.CardKind,
        captureSideSetting: CaptureSideSetting,
        frontImagePath: String,
        captureMode: CaptureMode
    ) {
        val photoData = PhotoData(
            captureSideSetting.isDouble,
            cardKind,
            frontImagePath,
            captureMode
        )
        val values = ContentValues()
        values.put("CARD_ID", photoData.photoId)
        values.put("CARD_KIND", photoData.cardKind.value)
        values.put("FRONT_IMAGE_PATH", photoData.frontPath)
        values.put("BACK_IMAGE_PATH", photoData.backPath)
        values.put("IS_DOUBLE_SIDE", if (photoData.isDoubleSide) 1 else 0)
        values.put("WORK_UUID", photoData.workUUID)
        values.put("UNIQUE_KEY", photoData.uniqueKey)
        values.put("INVITE_STATUS", photoData.inviteStatus.value)
        values.put("CARD_DATA_SOURCE", photoData.cardDataSource.value)
        values.put("CREATED_AT", photoData.createdAt)
        // Label ids are stored as one comma-joined string, so ids 3 and 7 become "3,7".
        values.put("PERSON_COLUMN_LABEL_ID_LIST", photoData.labelIds.joinToString(","))
        values.put("SHOULD_INVITE", if (photoData.shouldInvite) 1 else 0)

        val database = photoDataStore.dbHelper.openDatabase()
        // On any insert failure the exception propagates: the transaction ends without being
        // marked successful, so it is rolled back, and no events are emitted.
        try {
            database.beginTransaction()
            database.insert("PHOTODATA", values)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // Both events go out only after the transaction has ended, so listeners see a stored row.
        // A non-empty work UUID adds a FilesDeleted event for this photo id before PhotoSaved.
        if (photoData.workUUID.isNotEmpty()) {
            photoDataStore.changes.accept(
                PhotoDataStore.PhotoDataEvent.PhotoFilesEvent.FilesDeleted(listOf(photoData.photoId))
            )
        }
        photoDataStore.changes.accept(PhotoDataStore.PhotoDataEvent.PhotoSaved(photoData))
    }

    override fun executeWithProgress(
        t1: Card.CardKind,
        t2: CaptureSideSetting,
        t3: String,
        t4: CaptureMode,
        progressType: ProgressType,
        setProgressIndicator: Boolean
    ): Disposable = ProgressUseCase.ProgressUseCaseDefaults.executeWithProgress(this, t1, t2, t3, t4, progressType, setProgressIndicator)

    /**
     * Saves one captured image as a photo row through the screen's dispatcher, without a progress
     * indicator.
     */
    fun subscribeCapture(
        cardKind: Card.CardKind,
        captureSideSetting: CaptureSideSetting,
        imagePath: String,
        captureMode: CaptureMode
    ): Disposable = ProgressUseCase.ProgressUseCaseDefaults.execute(this, cardKind, captureSideSetting, imagePath, captureMode)

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * Stores the back side of a double-sided card already saved (its front row [photoId]): sets the
     * row's BACK_IMAGE_PATH and reports the row as saved again. Blocking; call it off the main thread.
     */
    fun saveBackImage(photoId: String, backImagePath: String) {
        val values = ContentValues()
        values.put("BACK_IMAGE_PATH", backImagePath)
        val database = photoDataStore.dbHelper.openDatabase()
        try {
            database.beginTransaction()
            // An id that matches no row updates nothing. The event is sent only when findPhotoById
            // returns a row, and it carries the row as read after the update.
            database.update("PHOTODATA", values, "CARD_ID = ?", arrayOf(photoId))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        photoDataStore.findPhotoById(photoId)?.let {
            photoDataStore.changes.accept(PhotoDataStore.PhotoDataEvent.PhotoSaved(it))
        }
    }
}
