package net.dorviria.common.domain.usecase

import android.content.Context
import androidx.work.WorkManager
import app.di.ComponentHolder
import app.preferences.AppPreferences
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.utils.AllSync
import net.dorviria.datasource.sqlite.CardSqliteDataSource

/**
 * Runs the full sync and waits for it. The sync itself runs in AllSyncWorker (unique work "AllSync",
 * so a sync already queued or running is waited for instead of starting a second one); its outcome
 * is the status AllSync saves: SUCCESS tells the card lists that every card may have changed (a
 * CardSourceReset on the card changes, as the background sync's card updates tell them of theirs)
 * and returns, a server maintenance throws
 * AllSyncUseCase.ServerMaintenance and any other status throws AllSyncUseCase.Failed. Blocks the
 * calling thread, so it must not run on the main thread.
 */
class SyncManager {

    fun sync(context: Context) {
        AllSyncWorker.enqueue(context, false)
        val workManager = WorkManager.getInstance(context)
        while (workManager.getWorkInfosForUniqueWork(UNIQUE_WORK_NAME).get().any { !it.state.isFinished }) {
            Thread.sleep(POLL_INTERVAL_MILLIS)
        }
        val component = ComponentHolder.getComponent()
        when (AppPreferences(component.sharedPreferences, component.syncManager).lastAllSyncStatus) {
            AllSync.SUCCESS -> component.cardSqliteDataSource().changesRelay.accept(CardSqliteDataSource.CardSourceReset())
            AllSync.ERROR_WITH_SERVER_MAINTENANCE -> throw AllSyncUseCase.ServerMaintenance()
            else -> throw AllSyncUseCase.Failed()
        }
    }

    private companion object {
        /** The unique work name AllSyncWorker.enqueue uses. */
        const val UNIQUE_WORK_NAME = "AllSync"
        const val POLL_INTERVAL_MILLIS = 1000L
    }
}
