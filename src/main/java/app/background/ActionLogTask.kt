package app.background

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexActionLog
import hiring.HiringRequirementActionLogRepository
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker
import net.eightapp.R

/**
 * Records one hiring-requirement action log and schedules SendFenraBexActionLogWorker to upload
 * the stored logs (what app/callbacks3/SwitchCallback kind 1 runs). The log is stored before
 * scheduling, so the worker finds it even if it starts right after enqueue; the unique work with
 * KEEP makes a pending send pick up new logs instead of resetting its delay. The worker runs only
 * with a network connection, after R.integer.send_actionlog_delay_sec seconds, and failed runs
 * retry with linear backoff from 5 minutes.
 */
class ActionLogTask(
    override val scope: UseCaseDispatcher,
    val context: Context,
    val actionLogStore: HiringRequirementActionLogRepository,
) : OneArgUseCase<FenraBexActionLog, Unit> {

    override fun getSingle(arg: FenraBexActionLog): Single<Unit> = Single.create { emitter ->
        actionLogStore.add(arg)
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val delaySec = context.resources.getInteger(R.integer.send_actionlog_delay_sec).toLong()
        val request = OneTimeWorkRequest.Builder(SendFenraBexActionLogWorker::class.java)
            .setConstraints(constraints)
            .addTag(WORK_TAG)
            .setInitialDelay(delaySec, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(context)
            .beginUniqueWork(WORK_TAG, ExistingWorkPolicy.KEEP, request)
            .enqueue()
        emitter.onSuccess(Unit)
    }

    /** Stores and schedules [actionLog] through the dispatcher. */
    operator fun invoke(actionLog: FenraBexActionLog) {
        execute(actionLog)
    }

    private companion object {
        const val WORK_TAG = "TAG_SEND_HIRING_REQUIREMENT_ACTIONLOG_WORKER"
    }
}
