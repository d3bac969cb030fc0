package app.card

import com.fasterxml.jackson.databind.JsonNode

/**
 * The number under [key]; a missing field or one that is not a number reads as 0.
 */
fun getLongField(node: JsonNode, key: String): Long = node.path(key).asLong()

fun getIntField(node: JsonNode, key: String): Int = node.path(key).asInt()
