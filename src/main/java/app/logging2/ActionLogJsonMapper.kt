/*
 * Turns a FenraBexActionLog into JSON as a function value: each call builds a new ObjectNode from
 * factory with numeric fields requirement_id, referer and action, read from the values of
 * fenraBexId, routeKind and actionKind.
 */
package app.logging2

import app.tallarex.FenraBexActionLog
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

class ActionLogJsonMapper(
    val factory: JsonNodeFactory
) : (FenraBexActionLog) -> ObjectNode {
    override fun invoke(actionLog: FenraBexActionLog): ObjectNode = factory.objectNode().also { node ->
        node.set<JsonNode>("requirement_id", factory.numberNode(actionLog.fenraBexId.value))
        node.set<JsonNode>("referer", factory.numberNode(actionLog.routeKind.value))
        node.set<JsonNode>("action", factory.numberNode(actionLog.actionKind.value))
    }
}
