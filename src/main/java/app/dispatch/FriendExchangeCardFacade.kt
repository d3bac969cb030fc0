package app.dispatch

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.di.ComponentHolder
import app.sqlite.CaptureMode
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import java.util.Date
import java.util.UUID

/**
 * Sends the scanned friend cards: one SendFriendCardWorker per friend PHOTODATA row, each with the
 * row, the exchange date, the labels and the memos as its input. The worker registers the card,
 * deletes the row and notifies when no friend card is left.
 */
class FriendExchangeCardFacade(private val context: Context) {

    /**
     * contextCall and queryProgressIndicator are not used: the work runs in the background and
     * shows its own notification.
     */
    fun exchangeCards(
        contextCall: Any?,
        exchangeDate: Date,
        labels: List<LabelId>,
        memos: List<MemoDraft>,
        queryProgressIndicator: Any?
    ) {
        val component = ComponentHolder.getComponent()
        val memoDraftListText = component.syncManager.toJson(memos.toTypedArray())
        val labelIdListText = labels.joinToString(",") { it.value.toString() }
        val requests = component.userRepository.listPhotosByCardKind(Card.CardKind.Friend)
            // The worker refuses rows still waiting for continuous OCR; those are sent when scanning completes.
            .filter { it.cardDataSource != CaptureMode.CONTINUOUS_SHOT_WITH_OCR }
            .map { photo ->
                val inputData = Data.Builder()
                    .putString("KEY_PHOTO_ID", photo.photoId)
                    .putBoolean("KEY_IS_DOUBLE_SIDE", photo.isDoubleSide)
                    .putString("KEY_FRONT_PATH", photo.frontPath)
                    .putString("KEY_BACK_PATH", photo.backPath)
                    .putInt("KEY_PHOTO_KIND", photo.cardKind.value)
                    .putString("KEY_WORK_UUID", photo.workUUID.ifEmpty { UUID.randomUUID().toString() })
                    .putInt("KEY_WORK_IS_INVITE_STATUS", photo.inviteStatus.value)
                    .putInt("KEY_WORK_CARD_DATA_SOURCE", photo.cardDataSource.value)
                    .putLong("KEY_CREATED_AT", photo.createdAt)
                    .putBoolean("KEY_SHOULD_INVITE", photo.shouldInvite)
                    .putString("KEY_LABEL_ID_LIST_TEXT", labelIdListText)
                    .putLong("KEY_EXCAHNGE_DATE", exchangeDate.time)
                    .putString("KEY_MEMO_DRAFT_LIST", memoDraftListText)
                    .build()
                OneTimeWorkRequestBuilder<SendFriendCardWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(inputData)
                    .build()
            }
        if (requests.isNotEmpty()) {
            WorkManager.getInstance(context).enqueue(requests)
        }
    }
}
