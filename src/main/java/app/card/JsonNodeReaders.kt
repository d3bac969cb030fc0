package app.card

import com.fasterxml.jackson.databind.JsonNode

/*
 * More field readers for API JSON, beside those in JsonNodeExtensions.kt: childNode needs the
 * field to be there; the others give their default (or null) for a missing or JSON null field.
 */

fun JsonNode.childNode(key: String): JsonNode = get(key) ?: throw NoSuchElementException(key)

fun JsonNode.longOrDefault(key: String, default: Long): Long =
    get(key)?.takeUnless { it.isNull }?.asLong(default) ?: default

fun JsonNode.nonNullString(key: String, default: String): String = getStringOrDefault(key, default)

fun JsonNode.textOrNull(key: String): String? = get(key)?.takeUnless { it.isNull }?.asText()
