package app.json

import app.util.toDate
import com.fasterxml.jackson.databind.JsonNode
import java.util.Date

/*
 * Optional field readers for API JSON: a missing or JSON null field gives the default, or null.
 */

private fun JsonNode.present(key: String): JsonNode? = get(key)?.takeUnless { it.isNull }

fun JsonNode.getBoolean(key: String, default: Boolean): Boolean = present(key)?.asBoolean(default) ?: default

fun JsonNode.getNullableString(key: String): String? = present(key)?.asText()

fun JsonNode.getNullableInt(key: String): Int? = present(key)?.asInt()

/**
 * An API time (see toDate); unparsable text throws.
 */
fun JsonNode.getDate(key: String): Date? = present(key)?.asText()?.toDate()
