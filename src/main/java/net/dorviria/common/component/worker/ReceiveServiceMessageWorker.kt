/*
 * Shows a notification for a service message. If the title is empty, it returns success and does
 * nothing. Otherwise it loads the message by id, and on a Value outcome it posts a notification
 * that opens the message detail screen, built with the loaded value. A Failure outcome also
 * returns success, so this work is never retried and no notification appears.
 */
package net.dorviria.common.component.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.callbacks3.NewsItemByIdSource
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import app.view.NotificationHelper2
import app.dispatch5.UseCase

class ReceiveServiceMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

  @Inject lateinit var context: Context
  @Inject lateinit var activityIntentResolver: NavigationIntents
  @Inject lateinit var loadServiceMessageUseCase: NewsItemByIdSource

  override fun runWork(): Result {
    val messageTitle = inputData.getString("RECEIVE_KEY_MESSAGE_TITLE") ?: ""
    val messageId = inputData.getLong("RECEIVE_KEY_MESSAGE_ID", 0)

    // A missing title is already mapped to "", so it takes this early exit too, before any load is
    // made.
    if (TextUtils.isEmpty(messageTitle)) {
      return Result.success()
    }

    return when (val outcome = loadServiceMessageUseCase.executeBlocking(messageId)) {
      is UseCase.UseCaseOutcome.Value -> {
        val namePair = outcome.value
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = activityIntentResolver.mainIntents.newServiceMessageDetailIntentForMessage(messageId, namePair)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Math.random is in [0, 1), so the request code falls between 100 and 199. For example,
        // 0.537 gives 153.7, which truncates to 153.
        val randRequestCode = (100 + Math.random() * 100).toInt()

        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before this one is created.
        val notification = NotificationHelper2.buildDefaultNotification(
            context,
            PendingIntent.getActivity(context, randRequestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            messageTitle)

        // The id is fixed and read from resources, so each new service message notification
        // replaces the previous one.
        val notifyId = context.resources.getInteger(R.integer.notification_id_service_message)
        notificationManager.notify(notifyId, notification)

        Result.success()
      }
      is UseCase.UseCaseOutcome.Failure -> {
        Result.success()
      }
    }
  }
}
