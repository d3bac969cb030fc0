/*
 * Registers one scanned card photo described by the work input data, then may post a notification
 * and reports the outcome to WorkManager. runWork rebuilds a PhotoData from the input keys and
 * returns failure when its photo id is no longer in the PHOTODATA table. It then parses optional
 * memo drafts and builds registration info, which carries an OCR id only for single shots whose
 * image upload succeeds. The blocking send is captured as an outcome rather than thrown, so the
 * notification step runs either way. An already-registered error ends as failure, and any other
 * error asks for a retry.
 */
package net.dorviria.common.component.worker.friendCards

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.sqlite.CaptureMode
import app.sqlite.CaptureMode.CONTINUOUS_SHOT
import app.sqlite.CaptureMode.CONTINUOUS_SHOT_WITH_OCR
import app.sqlite.CaptureMode.SHOT
import app.sqlite.PhotoDataStore as PhotoDataDAO
import javax.inject.Inject
import app.json.JsonError
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import app.view.NotificationHelper2
import app.profile.image.ImageUploadUseCase
import scan.CardRegistrationInfo
import scan.FriendCardForRegistration
import scan.FriendCardRepository
import app.photo.PhotoDataList as PhotoDataRepository
import app.dispatch5.UseCase
import java.util.Date

class SendFriendCardWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var photoDataDao: PhotoDataDAO

    @Inject
    lateinit var friendCardStore: FriendCardForRegistration

    @Inject
    lateinit var photoDataSource: PhotoDataRepository

    @Inject
    lateinit var postOCRCardUseCase: ImageUploadUseCase

    @Inject
    lateinit var friendCardRepository: FriendCardRepository

    @Inject
    lateinit var sendFriendCardUseCase: SendFriendCardUseCase

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun runWork(): Result {
        // Label ids arrive as one comma-joined string, so "3,17" gives LabelId(3) and LabelId(17).
        // A missing or empty value gives no labels, and a part that is not a number throws
        // NumberFormatException out of runWork.
        val labelIdListText = inputData.getString("KEY_LABEL_ID_LIST_TEXT").orEmpty()
        val labelIds: List<LabelId> = if (labelIdListText.isEmpty()) {
            emptyList()
        } else {
            labelIdListText.split(",").map { LabelId(it.toLong()) }
        }
        // Photo id, front path and work uuid are required. Each one that is missing throws
        // IllegalArgumentException instead of returning a Result.
        val photoId = inputData.getString("KEY_PHOTO_ID") ?: throw IllegalArgumentException("no photo id")
        val isDoubleSide = inputData.getBoolean("KEY_IS_DOUBLE_SIDE", false)
        val frontImagePath = inputData.getString("KEY_FRONT_PATH") ?: throw IllegalArgumentException("no front path")
        val backImagePath = inputData.getString("KEY_BACK_PATH")
        val kindValue = Card.CardKind.of(inputData.getInt("KEY_PHOTO_KIND", Card.CardKind.Friend.value))
        val uuid = inputData.getString("KEY_WORK_UUID") ?: throw IllegalArgumentException("no work uuid")
        val invatationOptionValue =
            PhotoData.CheckStatus.of(inputData.getInt("KEY_WORK_IS_INVITE_STATUS", PhotoData.CheckStatus.UNKNOWN.value))
        // When the key is absent this defaults to CONTINUOUS_SHOT_WITH_OCR, which the when below
        // rejects with error(), so the key has to be supplied with another mode.
        val registrationType =
            CaptureMode.of(inputData.getInt("KEY_WORK_CARD_DATA_SOURCE", CONTINUOUS_SHOT_WITH_OCR.value))
        // A missing creation time is stored as 0.
        val createdDate = inputData.getLong("KEY_CREATED_AT", 0)
        val shouldInvite = inputData.getBoolean("KEY_SHOULD_INVITE", false)

        val photoData = PhotoData(
            photoId = photoId,
            isDoubleSide = isDoubleSide,
            cardKind = kindValue,
            frontPath = frontImagePath,
            backPath = backImagePath,
            workUUID = uuid,
            inviteStatus = invatationOptionValue,
            cardDataSource = registrationType,
            createdAt = createdDate,
            labelIds = labelIds,
            shouldInvite = shouldInvite,
        )

        // Stop when the photo data is no longer stored
        val db = photoDataDao.dbHelper.database
        // The check runs inside a transaction. The Boolean is true when at least one row matches
        // the photo id, and the finally block ends the transaction even if the query throws.
        val photoData2 = try {
            db.beginTransaction()
            db.query("PHOTODATA", null, "CARD_ID = ?", arrayOf(photoData.photoId), null).use { cursor ->
                cursor.count > 0
            }.also {
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }

        if (!photoData2) {
            return Result.failure()
        }

        // When no exchange date is given, the time the work runs is used.
        val now = inputData.getLong("KEY_EXCAHNGE_DATE", Date().time).let { Date(it) }
        val memoDraftListText = inputData.getString("KEY_MEMO_DRAFT_LIST").orEmpty()
        val memos = if (memoDraftListText.isNotEmpty()) {
            try {
                // Malformed JSON is reported to Crashlytics as a JsonError wrapping the
                // exception's cause, or a bare Throwable when there is none. The exception is then
                // rethrown, so no Result is returned.
                gson.fromJson(memoDraftListText, Array<MemoDraft>::class.java).toList()
            } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(JsonError(e.cause ?: Throwable()))
                throw e
            }
        } else {
            emptyList()
        }

        val info = when (photoData.cardDataSource) {
            CONTINUOUS_SHOT_WITH_OCR ->
                error("cardDataSource should not be CONTINUOUS_SHOT_WITH_OCR")

            CONTINUOUS_SHOT ->
                CardRegistrationInfo(
                    photoId = PhotoId(photoData.photoId),
                    ocrId = null,
                    isFullEntry = false,
                    shouldInvite = photoData.shouldInvite,
                )

            SHOT -> {
                // The front image is decoded and uploaded together with its path. An upload
                // failure is not fatal; it only leaves ocrId null, and the card is still sent.
                val photo = BitmapFactory.decodeFile(photoData.frontPath)
                val ocrResult = when (val result = postOCRCardUseCase.executeBlocking(photoData.frontPath, photo, true)) {
                    is UseCase.UseCaseOutcome.Value -> result.value
                    is UseCase.UseCaseOutcome.Failure<*> -> null
                }
                CardRegistrationInfo(
                    photoId = PhotoId(photoData.photoId),
                    ocrId = ocrResult?.let { OcrId(it.userId) },
                    isFullEntry = false,
                    shouldInvite = photoData.shouldInvite,
                )
            }
        }

        // blockingGet rethrows an error emitted by the Single, so catching Throwable turns every
        // send error into a Failure and lets the notification code below run whatever the send's
        // outcome.
        val sendResult: UseCase.UseCaseOutcome<*> = try {
            UseCase.UseCaseOutcome.Value<Any?>(
                sendFriendCardUseCase.createSingle(info, photoData.labelIds, memos, now)
                    .blockingGet()
            )
        } catch (e: Throwable) {
            UseCase.UseCaseOutcome.Failure<Any?>(e)
        }

        // The notification is posted only when hasCardKindThree returns false, whether or not this
        // send succeeded. It opens the splash screen and uses a fixed id from resources, so each
        // later post replaces the earlier one.
        if (!photoDataDao.hasCardKindThree()) {
            val text = context.getString(R.string.v8_notification_success_send_all_friendcard_string)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    activityIntentResolver.mainIntents.newSplashIntent(),
                    PendingIntent.FLAG_IMMUTABLE,
                )
            notificationManager.notify(
                context.resources.getInteger(R.integer.notification_id_send_friend_card),
                NotificationHelper2.buildDefaultNotification(
                    context,
                    pendingIntent,
                    text,
                ),
            )
        }

        return when (sendResult) {
            is UseCase.UseCaseOutcome.Value<*> -> Result.success()
            is UseCase.UseCaseOutcome.Failure<*> -> {
                // AlreadyRegisteredError ends the work as failure so it is not run again, while
                // every other error returns retry, which reruns the whole method, including the
                // existence check.
                if (sendResult.throwable is SendFriendCardUseCase.AlreadyRegisteredError) {
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        }
    }
}
