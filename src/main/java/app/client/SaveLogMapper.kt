/*
 * Formats a Jackson JSON node as a log line for a save.
 */
package app.client

import com.fasterxml.jackson.databind.JsonNode

object SaveLogMapper : (JsonNode) -> String {
    override fun invoke(node: JsonNode): String {
        return "save:$node"
    }
}
