/*
 * Adapts a Jackson JsonNode to JsonValue2. Child lookups return JacksonValue, NullValue for JSON
 * null, or EmptyValue when nothing is found. Conversions fall back to defaults and never expose a
 * Gson element.
 */
package json.value

import com.fasterxml.jackson.databind.JsonNode
import com.google.gson.JsonElement

class JacksonValue(
    private val node: JsonNode,
) : JsonValue2 {

    // Integral numbers count as true when non-zero; anything else uses Jackson's boolean form.
    fun toBoolean(): Boolean {
        return when {
            node.isShort -> node.asInt() != 0
            node.isInt -> node.asInt() != 0
            node.isLong -> node.asLong() != 0L
            else -> node.asBoolean(false)
        }
    }

    fun asStringSafe(): String = node.asText("")

    /**
     * Jackson's get returns null for an absent key or a non-object node, and both cases end in
     * EmptyValue.
     */
    override fun get(key: String): JsonValue2 = node[key]?.let { value ->
        if (value.isNull) {
            NullValue()
        } else {
            JacksonValue(value)
        }
    } ?: EmptyValue()

    override fun isMissing(): Boolean = false

    override fun isNull(): Boolean = false

    override fun iterator(): Iterator<JsonValue2> = JacksonValueIterator(node.iterator())

    /**
     * Booleans return the default instead of Jackson's 1 or 0 conversion, so true with a default
     * of 5 gives 5.
     */
    override fun asInt(i: Int): Int =
        if (!node.isBoolean) node.asInt(i) else i

    override fun asLong(l: Long): Long =
        if (!node.isBoolean) node.asLong(l) else l

    override fun asBoolean(): Boolean = toBoolean()

    override fun asString(): String = asStringSafe()

    /**
     * No Gson element backs this value, so ContextDecoder returns null for it.
     */
    override fun getSource(): JsonElement? = null
}
