package app.model3

import com.fasterxml.jackson.databind.JsonNode

/**
 * Function to create a key-value pair from a JSON field entry
 */
val JsonFieldPairMapper = { entry: MutableMap.MutableEntry<String, JsonNode> ->
    Pair(entry.key, entry.value.asText())
}
