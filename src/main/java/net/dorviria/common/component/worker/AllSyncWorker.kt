/*
 * Runs a full sync as foreground WorkManager work, shows its progress in a notification, and ends
 * by posting a success or failure notification. doWork injects dependencies and clears
 * notifications. It then calls reportProgress(0) to move the worker into the foreground, and
 * passes itself to allSync.runSync as the progress listener, so every progress report from the
 * sync goes back through reportProgress. The progress notification and the final notification use
 * the same completeNotificationId, so each new one replaces the one before. Enqueuer schedules the
 * work as unique work that needs a network connection.
 */
package net.dorviria.common.component.worker

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di.injectors.ListenableWorkerInjectorProvider
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.utils.AllSync
import app.view.NotificationChannels
import app.view.NotificationHelper2

class AllSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), AllSync.ProgressListener {

    @Inject lateinit var allSync: AllSync
    @Inject lateinit var activityIntentResolver: NavigationIntents

    internal val completeNotificationId: Int
        get() {
            return applicationContext.resources.getInteger(R.integer.notification_id_all_sync_complete)
        }

    override suspend fun doWork(): Result {
        (applicationContext as ListenableWorkerInjectorProvider).listenableWorkerInjector().inject(this)
        // A missing key reads as false, so work enqueued without the flag runs as a non-first
        // sync.
        val firstFlag = inputData.getBoolean("RECEIVE_KEY_FIRST_FLAG", false)

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app currently shows, not just the ones from
        // earlier syncs.
        notificationManager.cancelAll()
        try {
            // The first reportProgress call builds the notification and calls setForeground inside
            // runBlocking. The platform exception escapes from there and is caught here. Returning
            // success rather than retry means WorkManager will not run this request again.
            reportProgress(0)
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // The worker could not be moved to the foreground; finish without syncing
            return Result.success()
        }
        val notification: Notification =
            if (allSync.runSync(firstFlag, this@AllSyncWorker)) {
                NotificationHelper2.buildNotificationObject(
                    applicationContext, PendingIntent.getActivity(
                        applicationContext,
                        0,
                        activityIntentResolver.mainIntents.newSplashIntent(),
                        PendingIntent.FLAG_IMMUTABLE
                    ),
                    applicationContext.getString(R.string.v8_notification_success_all_sync_string),
                    NotificationChannels.ChannelId.OTHERS
                )
            } else {
                // The failure PendingIntent adds FLAG_UPDATE_CURRENT, so an existing PendingIntent
                // that matches it gets its extras replaced.
                NotificationHelper2.buildDefaultNotification(
                    applicationContext, PendingIntent.getActivity(
                        applicationContext,
                        0,
                        activityIntentResolver.mainIntents.newSplashIntent(),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    ),
                    applicationContext.getString(R.string.v8_notification_error_failed_all_sync_string)
                )
            }

        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify("EIGHT", completeNotificationId, notification)
        setForeground(ForegroundInfo(completeNotificationId, notification))
        return Result.success()
    }

    /**
     * Stays null until the first reportProgress call. After that, the same builder is reused, so
     * the notification is built only once.
     */
    internal var progressBuilder: NotificationCompat.Builder? = null
    override fun reportProgress(progress: Int) {
        // also passes the current value to the lambda, so the null check sees the builder as it
        // was before this call. The first call shows indeterminate progress. Later calls show
        // determinate progress out of a maximum of 100, so for example 40 shows as 40 percent.
        progressBuilder.also { notificationBuilder ->
            if (notificationBuilder == null) {
                val intent = activityIntentResolver.mainIntents.newSplashIntent()
                // The request code is the wall-clock millisecond count truncated to its low 32
                // bits by toInt.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                progressBuilder = NotificationHelper2
                    .buildAppNameNotification(
                        applicationContext,
                        pendingIntent,
                        applicationContext.getString(R.string.v8_notification_re_sync_string)
                    )
                    .setProgress(100, progress, true)
            } else {
                notificationBuilder.setProgress(100, progress, false)
            }
        }
        // setForeground is a suspend function, so this listener callback runs it through
        // runBlocking.
        runBlocking {
            progressBuilder?.build()?.let {
                setForeground(ForegroundInfo(completeNotificationId, it))
            }
        }
    }

    companion object Enqueuer {

        /**
         * isFirst is passed to the worker as input data and becomes firstFlag in doWork.
         */
        fun enqueue(context: Context, isFirst: Boolean) {
            val inputData = Data.Builder()
                .putBoolean("RECEIVE_KEY_FIRST_FLAG", isFirst)
                .build()

            val mainRequest = OneTimeWorkRequestBuilder<AllSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(inputData)
                .build()

            // Because the policy is KEEP, calling enqueue while an "AllSync" request is still
            // pending or running drops the new request. This keeps at most one full sync queued.
            WorkManager
                .getInstance(context)
                .beginUniqueWork("AllSync", ExistingWorkPolicy.KEEP, mainRequest)
                .enqueue()
        }
    }
}
