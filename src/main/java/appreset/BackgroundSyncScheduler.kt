package appreset

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Timer
import java.util.TimerTask
import net.eightapp.R
import net.dorviria.common.component.worker.BackgroundSyncWorker
import net.dorviria.net.account.EightNewAccountManager
import app.sync4.ServiceRunningStatusRepository

/**
 * バックグラウンド同期を定期的に行うためのクラス
 */
class BackgroundSyncScheduler(
        private val context: Context,
        private val accountManager: EightNewAccountManager,
        private val serviceRunningStatusRepository: ServiceRunningStatusRepository) {

    private val syncIntervalMillis = context.resources.getInteger(R.integer.background_sync_interval).toLong()
    private var syncTimer: Timer? = null

    /**
     * Not synchronized, unlike scheduleSync; cancelling only stops future ticks, not work already
     * enqueued.
     */
    fun cancelTimer() {
        syncTimer?.cancel()
        syncTimer = null
    }

    @Synchronized
    fun scheduleSync(delayMillis: Long) {
        // Rescheduling replaces any existing timer, so at most one repeating timer runs per
        // scheduler.
        syncTimer?.cancel()
        val newTimer = Timer()
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                // Each tick is skipped without an account or while sync or download services run;
                // the timer keeps repeating regardless.
                if (accountManager.hasAccount().not()) {
                    return
                }
                // 他のサービスが動いている間はバックグラウンド同期しない
                if (serviceRunningStatusRepository.isServiceRunning()) {
                    return
                }
                if (serviceRunningStatusRepository.isAllSyncRunning()) {
                    return
                }
                // KEEP with the unique name "BackgroundSync" leaves already queued or running work
                // untouched, so ticks never stack duplicate syncs.
                WorkManager.getInstance(context)
                        .beginUniqueWork("BackgroundSync", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(BackgroundSyncWorker::class.java))
                        .enqueue()
            }
        }, delayMillis, syncIntervalMillis)
        syncTimer = newTimer
    }
}
