package json

import com.fasterxml.jackson.databind.JsonNode

/**
 * The named field of this object; a missing node (never null) when it has none.
 */
fun JsonNode.field(name: String): JsonNode = path(name)
