package json

import com.fasterxml.jackson.databind.JsonNode

/*
 * Field readers called as getX(node, key). The plain ones need the field to be there and throw
 * NoSuchElementException naming it when it is not; those with a default return it for a missing
 * or null field.
 */

fun getLong(node: JsonNode, key: String): Long = (node.get(key) ?: throw NoSuchElementException(key)).asLong()

fun getBoolean(node: JsonNode, key: String): Boolean = (node.get(key) ?: throw NoSuchElementException(key)).asBoolean()

fun getString(node: JsonNode, key: String): String = (node.get(key) ?: throw NoSuchElementException(key)).asText()

fun getInt(node: JsonNode, key: String, default: Int): Int =
    node.get(key)?.takeUnless { it.isNull }?.asInt(default) ?: default

fun getString(node: JsonNode, key: String, default: String): String =
    node.get(key)?.takeUnless { it.isNull }?.asText(default) ?: default

/*
 * The same readers called on the node: node.getXOrThrow(key) needs the field, node.getXOrNull(key)
 * gives null for a missing or null field.
 */

fun JsonNode.getIntOrThrow(key: String): Int = (get(key) ?: throw NoSuchElementException(key)).asInt()

fun JsonNode.getLongOrThrow(key: String): Long = getLong(this, key)

fun JsonNode.getStringOrThrow(key: String): String = getString(this, key)

fun JsonNode.getLongOrNull(key: String): Long? = get(key)?.takeUnless { it.isNull }?.asLong()
