package json

import com.fasterxml.jackson.databind.JsonNode

/*
 * Field readers called as getX(node, key). The plain ones need the field to be there and throw
 * NoSuchElementException naming it when it is not; those with a default return it for a missing
 * or null field.
 */

fun getLong(node: JsonNode, key: String): Long = (node.get(key) ?: throw NoSuchElementException(key)).asLong()

fun getBoolean(node: JsonNode, key: String): Boolean = (node.get(key) ?: throw NoSuchElementException(key)).asBoolean()
