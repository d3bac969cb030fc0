/*
 * A service counts as running when a running service's class name equals syncConfig.getTitle(). A
 * sync counts as running when any work under the unique name BackgroundSync or AllSync is RUNNING
 * or ENQUEUED. The WorkManager checks block on the returned future, so they wait on the calling
 * thread.
 */
package app.sync4

import android.app.ActivityManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.navigation3.ChatCallbacks

class SyncStatusChecker(
    private val context: Context,
    private val syncConfig: ChatCallbacks
) : ServiceRunningStatusRepository {

    override fun isServiceRunning(): Boolean {
        val serviceName = syncConfig.getTitle()
        return (context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(Integer.MAX_VALUE)
            .any { serviceName == it.service.className }
    }

    override fun isSyncRunning(): Boolean {
        val workManager = WorkManager.getInstance(context)
        // get() blocks until WorkManager resolves the future, and a failed lookup is thrown from
        // here.
        val workInfoList = workManager.getWorkInfosForUniqueWork("BackgroundSync").get()
        if (workInfoList.isEmpty()) {
            return false
        }
        // ENQUEUED counts as running, so work that is still waiting reports true. BLOCKED,
        // SUCCEEDED, FAILED and CANCELLED do not count.
        return workInfoList.any { workInfo ->
            workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
        }
    }

    override fun isAllSyncRunning(): Boolean {
        val workManager = WorkManager.getInstance(context)
        val workInfoList = workManager.getWorkInfosForUniqueWork("AllSync").get()
        if (workInfoList.isEmpty()) {
            return false
        }
        return workInfoList.any { workInfo ->
            workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
        }
    }

}
