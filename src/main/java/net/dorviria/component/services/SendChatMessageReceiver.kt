/*
 * Turns a broadcast carrying a chat room, a reaction kind and message text into a one-time
 * background job. onReceive reads the three intent extras, copies them into WorkManager input Data
 * under the companion keys, and enqueues SendChatMessageWorker, which reads them back by the same
 * keys.
 */
package net.dorviria.component.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.model.MessageRecord
import net.dorviria.domain.chat.RoomId

/**
 * Enqueues a [SendChatMessageWorker] with the room, content type and message passed in the intent.
 */
class SendChatMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        // The room ID extra is required; if it is absent, the non-null assertion throws before any
        // work is queued.
        val roomId = intent.getParcelableExtra<RoomId>(KEY_ROOM_ID)!!
        // A missing content type falls back to TEXT's raw value.
        val contentTypeValue = MessageRecord.ReactionKind.fromRawValue(
            intent.getIntExtra(
                KEY_CONTENT_TYPE_VALUE,
                MessageRecord.ReactionKind.TEXT.rawValue,
            ),
        )
        val message = intent.getStringExtra(KEY_MESSAGE).orEmpty()
        // Only the room's Long value is stored because Data holds primitives, not Parcelables; the
        // worker rebuilds the RoomId from it.
        val inData = Data.Builder()
            .putLong(KEY_ROOM_ID, roomId.value)
            .putInt(KEY_CONTENT_TYPE_VALUE, contentTypeValue.rawValue)
            .putString(KEY_MESSAGE, message)
            .build()
        val sendChatWorker = OneTimeWorkRequest
            .Builder(SendChatMessageWorker::class.java)
            .setInputData(inData)
            .build()
        WorkManager.getInstance(context)
            .beginWith(sendChatWorker)
            .enqueue()
    }

    companion object {
        const val KEY_ROOM_ID = "KEY_ROOM_ID"
        const val KEY_CONTENT_TYPE_VALUE = "KEY_CONTENT_TYPE_VALUE"
        const val KEY_MESSAGE = "KEY_MESSAGE"
    }
}
