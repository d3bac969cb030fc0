package app.card

import com.fasterxml.jackson.databind.JsonNode

/*
 * Field readers for API JSON. The plain readers need the field to be there and throw
 * NoSuchElementException naming it when it is not; a JSON null reads as "" or 0. The readers with
 * a default return it for a missing or null field.
 */

private fun JsonNode.field(key: String): JsonNode = get(key) ?: throw NoSuchElementException(key)

fun JsonNode.getString(key: String): String = field(key).let { if (it.isNull) "" else it.asText() }

fun JsonNode.getString(key: String, default: String): String = getStringOrDefault(key, default)

fun JsonNode.getStringOrDefault(key: String, default: String): String =
    get(key)?.takeUnless { it.isNull }?.asText() ?: default

fun JsonNode.getLong(key: String): Long = field(key).asLong()

fun JsonNode.getInt(key: String): Int = field(key).asInt()

fun JsonNode.getIntOrDefault(key: String, default: Int): Int =
    get(key)?.takeUnless { it.isNull }?.asInt(default) ?: default

fun JsonNode.getLongOrDefault(key: String, default: Long): Long =
    get(key)?.takeUnless { it.isNull }?.asLong(default) ?: default

/** A numeric field as its number; a missing, null or non-numeric field gives null. */
fun JsonNode.getNumber(key: String): Number? = get(key)?.takeIf { it.isNumber }?.numberValue()

/** The field that must be there, as an object node. */
fun JsonNode.getObject(key: String): JsonNode = field(key)

/** The elements of an array field; a missing or null field gives an empty list. */
fun JsonNode.getArray(key: String): List<JsonNode> = get(key)?.takeUnless { it.isNull }?.toList() ?: emptyList()
