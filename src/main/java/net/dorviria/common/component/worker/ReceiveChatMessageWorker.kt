/*
 * Handles one incoming chat message. It refreshes unread badge counts and enqueues a
 * LoadLatestMessageWorker for the room. Unless that room is the one currently on screen, it also
 * posts a notification that opens the room. Messages of type EIGHT_MESSAGE_WITH_BODY get a builder
 * with a thumbs-up action that sends a broadcast. Every other type gets a plain notification. The
 * notification id comes from the room id, so a new message in a room replaces that room's earlier
 * notification.
 */
package net.dorviria.common.component.worker

import app.actionlog.ActionLogger
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.chat.RoomId
import app.view.NotificationHelper2
import app.preferences.AppPreferences
import notification.type.NotificationType
import usecase.FeedPostStateProvider

class ReceiveChatMessageWorker(val ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

  @Inject lateinit var sharedPreferences: AppPreferences
  @Inject lateinit var actionLogger: ActionLogger

  @Inject lateinit var activityIntentResolver: NavigationIntents
  @Inject lateinit var serviceIntentResolver: ChatCallbacks

  @Inject lateinit var getUnreadBadgeCountsUseCase: FeedPostStateProvider

  override fun runWork(): Result {
    // A missing message becomes an empty string, a missing room id becomes 0, and a missing kind
    // becomes 0, which is passed to findByValue as it is.
    val message = inputData.getString("RECEIVE_KEY_MESSAGE") ?: ""
    val roomId = inputData.getLong("RECEIVE_KEY_ROOM_ID", 0)
    val notificationType =
        NotificationType.findByValue(
            inputData.getInt("RECEIVE_KEY_NOTIFICATION_KIND", 0)
        )

    // The result of execute is not used.
    getUnreadBadgeCountsUseCase.execute()

    // This is a plain enqueue, not unique work, so each received message adds its own load
    // request. Each request waits for a network connection.
    WorkManager.getInstance(ctx).also { worker ->
      val inputData: Data = Data.Builder()
          .putLong(
              "RECEIVE_KEY_ROOM_ID",
              roomId)
          .build()

      val constraints = Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()

      val mainRequest: WorkRequest = OneTimeWorkRequestBuilder<LoadLatestMessageWorker>()
          .setInputData(inputData)
          .setConstraints(constraints)
          .addTag("TAG_LOAD_LATEST_MESSAGE_WORKER")
          .build()
      worker.enqueue(mainRequest)
    }
    // The latest-message load is enqueued either way. Only the notification is skipped when the
    // user is already viewing this room.
    return if (sharedPreferences.displayingChatRoomId == roomId) {
      Result.success()
    } else {
      // currentThreadTimeMillis is CPU time used by this thread, not wall-clock time. It is
      // truncated to an Int. The same code is used for both the activity and the broadcast
      // PendingIntent. These have different kinds, so they do not match each other.
      val randomRequestCode = SystemClock.currentThreadTimeMillis().toInt()
      val myRoomId = RoomId(roomId)
      actionLogger.showStringArray(R.array.actionlog_talk)

      // Only linked-message notifications pass a log string resource. Every other type passes 0.
      val roomAction = when (notificationType) {
        NotificationType.EIGHT_LINKED_MESSAGE -> R.string.action_log_notification_linked_message
        else -> 0
      }

      val intent = activityIntentResolver.timeRangeIntents.chatRoom(
          myRoomId,
          true,
          roomAction,
          0
      )
      // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the chat room screen come to the top
      // instead of a second copy being stacked on it.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      val notification: Notification
      if (NotificationType.EIGHT_MESSAGE_WITH_BODY == notificationType) {
        val builder = NotificationHelper2.buildNotificationWithDefaults(
            applicationContext,
            PendingIntent.getActivity(applicationContext, randomRequestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            message, null, null, 24
        )
        // The action's PendingIntent sends the broadcast from serviceIntentResolver.roomIntent for
        // this room.
        builder.addAction(
            R.drawable.like_on_icon,
            applicationContext.getString(R.string.v8_notification_action_thumbs_up),
            PendingIntent.getBroadcast(
                applicationContext,
                randomRequestCode,
                serviceIntentResolver.roomIntent(myRoomId),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
        notification = builder.build()
      } else {
        notification = NotificationHelper2.buildDefaultNotification(
            applicationContext,
            PendingIntent.getActivity(applicationContext, randomRequestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            message
        )
      }
      val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // toInt keeps only the low 32 bits of the room id, so two room ids that differ only in their
      // high bits share one notification slot.
      notificationManager.notify(roomId.toInt(), notification)
      Result.success()
    }
  }
}
