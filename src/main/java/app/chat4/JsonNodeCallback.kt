/*
 * Declares a single-method callback that receives one Jackson JsonNode.
 */
package app.chat4

import com.fasterxml.jackson.databind.JsonNode

interface JsonNodeCallback {
    fun accept(node: JsonNode)
}
