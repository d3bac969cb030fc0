/*
 * Calls the injected EventSyncer's syncEvents synchronously and reports success once it returns,
 * so a run that finishes normally is never retried.
 */
package net.dorviria.common.component.worker

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import appreset.EventSyncer

class BackgroundSyncWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

  @Inject lateinit var backgroundSync: EventSyncer

  override fun runWork(): Result {
    backgroundSync.syncEvents()
    return Result.success()
  }
}
