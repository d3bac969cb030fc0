/*
 * Sends every stored hiring requirement action log to the server in one request, and deletes those
 * logs locally once the call completes. runWork converts each log to its own object node, collects
 * the nodes in an "actions" array under a root object, wraps that root in a request body and
 * blocks on the call.
 */
package net.dorviria.common.component.worker.actionlog

import android.content.Context
import androidx.work.WorkerParameters
import api.client.ApiProvider
import api.client.RequirementApi
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import hiring.HiringRequirementActionLogRepository
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import app.deeplink.JsonRequestBody as InvitationPersonStore

class SendFenraBexActionLogWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject
    lateinit var repository: HiringRequirementActionLogRepository
    @Inject
    lateinit var apiProvider: ApiProvider<RequirementApi>

    override fun runWork(): Result {
        val actionLogs = repository.items
        if (actionLogs.isEmpty()) {
            return Result.success()
        }
        val api = apiProvider.get()

        val jsonNodeCreator = JsonNodeFactory.instance
        val actions = jsonNodeCreator.arrayNode()
        // Log order is kept, so the array holds the logs in the order items returned them.
        actionLogs.asSequence()
            .map { it.toObjectNode(jsonNodeCreator) }
            .forEach { actions.add(it) }
        val data = jsonNodeCreator.objectNode().apply {
            set<JsonNode>("actions", actions)
        }
        val postActionLogHiringRequestAccepted = InvitationPersonStore(data)

        // Only the list read at the start is passed to delete. Errors turn into false instead of
        // being thrown, so a failed upload keeps the logs stored and the work returns retry.
        val succeed = api.updateRequirementActions(postActionLogHiringRequestAccepted)
            .doOnComplete { repository.delete(actionLogs) }
            .toSingleDefault(true)
            .onErrorReturnItem(false)
            .blockingGet()

        return if (succeed) Result.success() else Result.retry()
    }
}
