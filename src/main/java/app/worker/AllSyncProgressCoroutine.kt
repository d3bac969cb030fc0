/*
 * Moves an AllSyncWorker to the foreground with a notification built from progressBuilder, under
 * completeNotificationId. progressBuilder must already be set, or the !! throws.
 */
package app.worker

import androidx.work.ForegroundInfo
import net.dorviria.common.component.worker.AllSyncWorker

suspend fun AllSyncWorker.displayProgressNotificationBar() {
    setForeground(
        ForegroundInfo(
            completeNotificationId,
            progressBuilder!!.build()
        )
    )
}
