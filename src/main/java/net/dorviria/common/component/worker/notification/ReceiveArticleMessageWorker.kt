/*
 * Turns an article push message into a system notification from a background job. The companion
 * builds a one-time request that packs the title, message, post id, kind and badge count into
 * input data. runWork unpacks those keys, builds an intent to the post detail screen and wraps it
 * in a pending intent. It then picks one of three notification paths, depending on whether a
 * message and a badge count are present.
 */
package net.dorviria.common.component.worker.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import app.view.NotificationHelper
import app.view.NotificationHelper2
import app.view.PostNotificationCallback
import app.image.glide.ImageLoader2
import app.navigation3.NavigationIntents
import notification.type.NotificationType
import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.post.PostId
import javax.inject.Inject

class ReceiveArticleMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject lateinit var context: Context
    @Inject lateinit var eightImageLoader: ImageLoader2
    @Inject lateinit var activityIntentResolver: NavigationIntents

    companion object ArticleMessageRequestFactory {

        /**
         * Keys here must match those read in runWork; message and badge count may be null, and
         * that choice later selects the notification style.
         */
        fun createRequest(kind: NotificationType,
                          title: String, message: String?, postId: String, badgeCount: String?): WorkRequest {

            val data = Data.Builder()
                    .putString("RECEIVE_KEY_TITLE", title)
                    .putString("RECEIVE_KEY_MESSAGE", message)
                    .putString("RECEIVE_KEY_POST_ID", postId)
                    .putInt("RECEIVE_KEY_NOTIFICATION_KIND", kind.value)
                    .putString("RECEIVE_KEY_BADGE_COUNT", badgeCount)
                    .build()

            // ジョブ実行環境設定 ネットワークが繋がってる時だけ
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            return OneTimeWorkRequest.Builder(ReceiveArticleMessageWorker::class.java)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .addTag("TAG_RECEIVE_ARTICLE_MESSAGE_WORKER")
                    .build()
        }
    }

    override fun runWork(): Result {

        val title = inputData.getString("RECEIVE_KEY_TITLE") ?: ""
        val message = inputData.getString("RECEIVE_KEY_MESSAGE")
        val postId = inputData.getString("RECEIVE_KEY_POST_ID") ?: ""
        val badgeCount = inputData.getString("RECEIVE_KEY_BADGE_COUNT")
        // A missing kind is read as 0 before the lookup, and a missing title or post id becomes an
        // empty string rather than failing the work.
        val kind = NotificationType.findByValue(inputData.getInt("RECEIVE_KEY_NOTIFICATION_KIND", 0))

        val intent = activityIntentResolver.settingsIntents.getPostDetailIntent(PostId(postId), kind)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code falls in 100..199 (for example 0.37 gives 137), so FLAG_CANCEL_CURRENT
        // replaces an earlier pending intent only when the codes happen to match.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context,
                (Math.random() * 100).toInt() + 100,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val imageLoader = eightImageLoader

        // With neither a message nor a badge, a title-only notification is posted under a fixed
        // resource id, so each one replaces the last. With a message but no badge, a news
        // notification is built. With a badge, the work is handed to PostNotificationCallback
        // along with the image loader.
        if (message == null && badgeCount == null) {
            // Title-only notification
            val notification = NotificationHelper2.buildDefaultNotification(
                    context, pendingIntent, title)
            // Because of the nullable cast, nothing is posted if the service is unavailable, and
            // the work still succeeds.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            manager?.notify(context.resources.getInteger(R.integer.notification_id_nikkei_notification), notification)
        } else {
            if (badgeCount == null) {
                NotificationHelper.buildNewsNotification(context, pendingIntent, title, message)
            } else {
                NotificationHelper.let(
                        PostNotificationCallback(imageLoader, badgeCount, context, pendingIntent, title, message)
                )
            }
        }
        return Result.success()
    }
}
