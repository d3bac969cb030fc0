/*
 * Receives a parsed Jackson JSON node to process.
 */
package app.post.item

import com.fasterxml.jackson.databind.JsonNode

interface JsonConsumer {
    fun accept(json: JsonNode)
}
