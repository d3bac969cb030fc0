/*
 * Uploads locally stored action logs in batches and deletes each batch from local storage once its
 * upload completes. runWork loads every stored log, builds a request from each chunk plus the
 * current person id value, and blocks on each API call in turn.
 */
package net.dorviria.common.component.worker.actionlog

import android.content.Context
import androidx.work.WorkerParameters
import api.client.ApiProvider
import api.client.SocialAccountApi
import app.sqlite.DatabaseHolder as ActionLogDAO
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import app.person2.PersonIdRawValueRepository
import request.toCreateUserActionLogRequest

class SendActionLogWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var actionLogDao: ActionLogDAO

    @Inject
    lateinit var apiProvider: ApiProvider<SocialAccountApi>

    @Inject
    lateinit var myPersonIdRawValueRepository: PersonIdRawValueRepository

    override fun runWork(): Result {
        val logs = actionLogDao.loadActionLogs()
        if (logs.isEmpty()) {
            return Result.success()
        }

        // For example, 1,201 logs give chunks of 500, 500 and 201.
        val logsActionLogsList = logs.chunked(500)
        logsActionLogsList.forEach { actionLogs ->
            val createUserActionLogRequest =
                actionLogs.toCreateUserActionLogRequest(context, myPersonIdRawValueRepository.value)
            // Deletion runs only on completion and errors become false, so a failed chunk stays
            // stored and the work returns retry, while the chunks already sent are already
            // deleted.
            val succeed = apiProvider.get().createUserActionLog(createUserActionLogRequest)
                .doOnComplete { actionLogDao.deleteActionLogs(actionLogs) }
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                .blockingGet()
            if (!succeed) {
                return Result.retry()
            }
        }

        return Result.success()
    }
}
