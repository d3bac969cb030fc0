/*
 * Reads and deletes rows of the PHOTODATA table and announces deletions as PhotoDataEvent values
 * on a PublishRelay. Every query funnels its cursor rows through readPhotoData to build PhotoData
 * objects. removePhotoRow deletes one row and its image files inside a transaction that
 * deletePhoto opens. Each read or write runs between beginTransaction and endTransaction, with
 * setTransactionSuccessful only on the path without exceptions. Events go out only after a
 * deletion's transaction has ended without an exception, and subscribers receive them through
 * observeChanges.
 */
package app.sqlite

import android.database.Cursor
import app.database.DatabaseProvider
import app.database.SqlDatabase
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.label.LabelId
import java.io.File

class PhotoDataStore(
    val dbHelper: DatabaseProvider,
) {
    /**
     * Publish relay with no replay, so subscribers see only events sent after they subscribe;
     * publish and the delete methods both push into it.
     */
    val changes = PublishRelay.create<PhotoDataEvent>()

    sealed class PhotoDataEvent {
        class PhotoSaved(data: PhotoData) : PhotoDataEvent()

        class PhotoDeleted(photoId: String) : PhotoDataEvent()

        class DeletedAll : PhotoDataEvent()

        class Cleared : PhotoDataEvent()

        sealed class PhotoFilesEvent : PhotoDataEvent() {
            class NoFiles : PhotoFilesEvent()

            class FileDeleted(file: String) : PhotoFilesEvent()

            class FilesDeleted(val files: List<String>) : PhotoFilesEvent()
        }

        /**
         * The invite flag (SHOULD_INVITE) changed for one photo or for all friend cards.
         */
        sealed class InviteChanged : PhotoDataEvent() {
            class ForPhoto(val photoId: String) : InviteChanged()

            class ForAll : InviteChanged()
        }
    }

    fun publish(event: PhotoDataEvent) {
        changes.accept(event)
    }

    /**
     * Reads the row the cursor is already positioned on, so the caller must have moved it, as the
     * query methods here do with moveToFirst or moveToNext. Integer flags become booleans by a
     * nonzero test, and the code columns go through the of factories of CheckStatus, CardKind and
     * CaptureMode.
     */
    fun readPhotoData(cursor: Cursor): PhotoData {
        val colCardId = cursor.getColumnIndex("CARD_ID")
        val colFrontImagePath = cursor.getColumnIndex("FRONT_IMAGE_PATH")
        val colBackImagePath = cursor.getColumnIndex("BACK_IMAGE_PATH")
        val colIsDoubleSide = cursor.getColumnIndex("IS_DOUBLE_SIDE")
        val colWorkUuid = cursor.getColumnIndex("WORK_UUID")
        val colUniqueKey = cursor.getColumnIndex("UNIQUE_KEY")
        val colInviteStatus = cursor.getColumnIndex("INVITE_STATUS")
        val colCardDataSource = cursor.getColumnIndex("CARD_DATA_SOURCE")
        val colCreatedAt = cursor.getColumnIndex("CREATED_AT")
        val colCardKind = cursor.getColumnIndex("CARD_KIND")
        val colLabelIds = cursor.getColumnIndex("PERSON_COLUMN_LABEL_ID_LIST")
        val colShouldInvite = cursor.getColumnIndex("SHOULD_INVITE")

        val cardId = cursor.getString(colCardId)
        val frontImagePath = cursor.getString(colFrontImagePath)
        val backImagePath = cursor.getString(colBackImagePath)
        val isDoubleSide = cursor.getInt(colIsDoubleSide) != 0
        val workUuid = cursor.getString(colWorkUuid) ?: ""
        val uniqueKey = cursor.getString(colUniqueKey) ?: ""
        val inviteStatus = PhotoData.CheckStatus.of(cursor.getInt(colInviteStatus))
        val createdAt = cursor.getLong(colCreatedAt)
        val cardKind = Card.CardKind.of(cursor.getInt(colCardKind))
        // The label column holds comma-separated numbers, so "3,17" becomes LabelId(3),
        // LabelId(17), and an empty string gives an empty list.
        val labelIdsString = cursor.getString(colLabelIds)
        val labelIds = if (labelIdsString.isEmpty()) {
            emptyList()
        } else {
            labelIdsString.split(",").map { LabelId(it.toLong()) }
        }
        val shouldInvite = cursor.getInt(colShouldInvite) != 0
        val cardDataSource = CaptureMode.of(cursor.getInt(colCardDataSource))

        return PhotoData(
            cardId,
            isDoubleSide,
            cardKind,
            frontImagePath,
            backImagePath,
            workUuid,
            uniqueKey,
            inviteStatus,
            cardDataSource,
            // Rows without a creation time fall back to the card id
            if (createdAt == 0L) cardId.toLong() else createdAt,
            labelIds,
            shouldInvite
        )
    }

    /**
     * Opens no transaction itself; deletePhoto wraps it in one. The row is read first so that its
     * image paths are known, then both image files are removed from disk, then the row. It returns
     * the data that was read, or null when no row matched, and in that case the delete removes
     * nothing.
     */
    fun removePhotoRow(db: SqlDatabase, photoId: PhotoId): PhotoData? {
        val photoId = photoId.rawValue
        val data = db.query(
            "PHOTODATA", null,
            "CARD_ID = ?",
            arrayOf(photoId), null
        ).use { cursor ->
            if (!cursor.moveToFirst()) null else readPhotoData(cursor)
        }

        data?.let { photoData ->
            photoData.frontPath?.also { path -> File(path).delete() }
        }

        data?.let { photoData ->
            photoData.backPath?.also { path -> File(path).delete() }
        }
        db.delete(
            "PHOTODATA",
            "CARD_ID = ?",
            arrayOf(photoId)
        )

        return data
    }

    fun deletePhoto(photoId: PhotoId) {
        val db = dbHelper.openDatabase()
        var data: PhotoData? = null
        // Any exception leaves the method before anything is published, while finally still ends
        // the transaction, so subscribers hear only of committed deletions.
        try {
            db.beginTransaction()
            data = removePhotoRow(db, photoId)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return
        } finally {
            db.endTransaction()
        }
        // A file event is sent only for a row with a non-empty WORK_UUID; PhotoDeleted follows on
        // every path without an exception, even when no row existed.
        if (data?.workUUID != null && data.workUUID.isNotEmpty()) {
            val files = listOf(data.photoId)
            changes.accept(PhotoDataEvent.PhotoFilesEvent.FilesDeleted(files))
        }
        changes.accept(PhotoDataEvent.PhotoDeleted(photoId.rawValue))
    }

    /**
     * Image files are deleted one card at a time, then all rows of that kind go in a single
     * delete; DeletedAll is published only when no exception was thrown.
     */
    fun deletePhotosByCardKind(cardKind: Card.CardKind) {
        val db = dbHelper.openDatabase()
        try {
            db.beginTransaction()
            val list = listPhotosByCardKind(cardKind)
            for (data in list) {
                File(data.frontPath).delete()
                data.backPath?.let { path ->
                    File(path).delete()
                }
            }
            db.delete("PHOTODATA", "CARD_KIND = " + cardKind.value, null)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return
        } finally {
            db.endTransaction()
        }
        publish(PhotoDataEvent.DeletedAll())
    }

    /**
     * Returns the first row with the given CARD_ID, or null both when none matches and when any
     * exception is thrown.
     */
    fun findPhotoById(photoId: String): PhotoData? {
        val db = dbHelper.database
        return try {
            db.beginTransaction()
            db.query(
                "PHOTODATA", null,
                "CARD_ID = ?",
                arrayOf(photoId), null
            ).use { cursor ->
                if (!cursor.moveToFirst()) null else readPhotoData(cursor)
            }.let { data ->
                db.setTransactionSuccessful()
                data
            }
        } catch (e: Exception) {
            null
        } finally {
            db.endTransaction()
        }
    }

    fun findPhoto(photoId: PhotoId): PhotoData? {
        return findPhotoById(photoId.rawValue)
    }

    /**
     * Locks on this store instance. Because moveToFirst has already placed the cursor on the first
     * row, the do-while reads that row before advancing, and a query with no rows gives an empty
     * list. Exceptions reach the caller after the transaction has been ended.
     */
    @Synchronized
    fun listPhotosByCardKind(cardKind: Card.CardKind): List<PhotoData> {
        val db = dbHelper.database
        return try {
            db.beginTransaction()
            val query = db.query(
                "PHOTODATA",
                null,
                "CARD_KIND = " + cardKind.value,
                null,
                null
            )
            query.use {
                if (!it.moveToFirst()) {
                    emptyList()
                } else {
                    val photoDatas = mutableListOf<PhotoData>()
                    do {
                        photoDatas.add(readPhotoData(it))
                    } while (it.moveToNext())
                    photoDatas
                }
            }.also {
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Counts rows whose CARD_KIND equals Card.CardKind.Friend's value, bound as a string argument,
     * and whose WORK_UUID is not empty; the result is the cursor's row count.
     */
    fun countFriendPhotos(): Int {
        val db = dbHelper.database
        return try {
            db.beginTransaction()
            val query = db.query(
                "PHOTODATA", null,
                "CARD_KIND = ? AND WORK_UUID != ''",
                arrayOf(Card.CardKind.Friend.value.toString()), null
            )
            query.use {
                it.count
            }.also {
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * True when at least one row has CARD_KIND 3.
     */
    fun hasCardKindThree() : Boolean {
        val db = dbHelper.database
        return try {
            db.beginTransaction()
            val query = db.query(
                "PHOTODATA", null,
                "CARD_KIND = 3",
                null, null
            )
            val hasCardKindThree = query.use {
                it.count
            } > 0
            db.setTransactionSuccessful()
            hasCardKindThree
        } finally {
            db.endTransaction()
        }
    }

    /**
     * hide exposes the relay only as an Observable, so subscribers cannot push events into it.
     */
    fun observeChanges(): Observable<PhotoDataEvent> {
        return changes.hide()
    }
}
