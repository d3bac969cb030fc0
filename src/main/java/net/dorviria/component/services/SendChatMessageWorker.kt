/*
 * Background job that sends the chat message described by its input Data. On success it clears the
 * room's notification and shows a completion toast; on failure it shows an error toast. The input
 * keys are the ones SendChatMessageReceiver writes, and sendChatMessageUseCase is lateinit, so it
 * must be injected before runWork.
 */
package net.dorviria.component.services

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.WorkerParameters
import app.model.MessageRecord
import javax.inject.Inject
import app.chat3.MessageSendRepository
import net.eightapp.R
import net.dorviria.common.ui.showToast
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.chat.RoomId

class SendChatMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var sendChatMessageUseCase: MessageSendRepository

    override fun runWork(): Result {
        // A missing room ID reads as 0, which still becomes a RoomId.
        val roomId = inputData.getLong(SendChatMessageReceiver.KEY_ROOM_ID, 0).let(::RoomId)
        val contentTypeValue = MessageRecord.ReactionKind.fromRawValue(
            inputData.getInt(SendChatMessageReceiver.KEY_CONTENT_TYPE_VALUE, MessageRecord.ReactionKind.TEXT.rawValue),
        )
        val message = inputData.getString(SendChatMessageReceiver.KEY_MESSAGE).orEmpty()
        // executeBlocking runs on the worker's thread, and isValue on its result decides which
        // branch runs.
        if (sendChatMessageUseCase.executeBlocking(roomId, message, contentTypeValue).isValue) {
            // ノーティフィケーションで表示されていたのをキャンセル
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification ID is the room ID truncated to Int, so this cancels only a
            // notification posted under that same ID.
            notificationManager.cancel(roomId.value.toInt())
            applicationContext?.let {
                val text = it.getString(R.string.v8_notification_action_thumbs_up_complete)
                // showToast is given a Handler on the main looper, so the toast is posted to the
                // main thread rather than this worker thread.
                showToast(it, text, 8, Handler(Looper.getMainLooper()))
            }
        } else {
            applicationContext?.let {
                val text = it.getString(R.string.v8_notification_action_thumbs_up_error)
                showToast(it, text, 8, Handler(Looper.getMainLooper()))
            }
        }
        // Success is returned even when sending failed, so WorkManager does not retry; the toast
        // is the only sign of failure.
        return Result.success()
    }
}
