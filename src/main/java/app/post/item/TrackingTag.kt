/*
 * Wraps a JSON node, so two tags are equal when their JSON trees are equal.
 */
package app.post.item

import com.fasterxml.jackson.databind.JsonNode

class TrackingTag(val json: JsonNode) {
    override fun equals(other: Any?): Boolean = other is TrackingTag && other.json == json

    override fun hashCode(): Int = json.hashCode()
}
