package request

import android.content.Context
import android.os.Build
import app.deeplink.JsonRequestBody
import app.sqlite.ActionLog
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory

/**
 * Builds the body that uploads stored user action logs: who sent them (person id), from which app
 * version and OS, and one entry per log with the columns kept in UNSENTACTIONLOGS.
 */
fun List<ActionLog>.toCreateUserActionLogRequest(context: Context, personId: Long): JsonRequestBody {
    val factory = JsonNodeFactory.instance
    val logs = factory.arrayNode()
    forEach { log ->
        logs.add(factory.objectNode().apply {
            set<JsonNode>("action_id", factory.numberNode(log.actionId))
            set<JsonNode>("transaction_kind_id", factory.numberNode(log.transactionKindId))
            // Whole seconds since the epoch, as written by the enqueuer.
            set<JsonNode>("action_datetime", factory.numberNode(log.actionDateTime))
            set<JsonNode>("scenario_action", factory.numberNode(log.scenarioAction))
            set<JsonNode>("property", factory.textNode(log.property))
        })
    }
    @Suppress("DEPRECATION")
    val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    val body = factory.objectNode().apply {
        set<JsonNode>("person_id", factory.numberNode(personId))
        set<JsonNode>("app_version", factory.textNode(appVersion))
        set<JsonNode>("os_version", factory.textNode(Build.VERSION.RELEASE))
        set<JsonNode>("action_logs", logs)
    }
    return JsonRequestBody(body)
}
