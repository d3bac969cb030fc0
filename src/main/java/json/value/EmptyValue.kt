/*
 * Stands for an absent JSON field: any key lookup returns another EmptyValue, iteration is empty,
 * and conversions give the caller's default, false or an empty string.
 */
package json.value

import com.google.gson.JsonElement

class EmptyValue : JsonValue2 {

    override fun get(key: String): JsonValue2 = EmptyValue()

    /**
     * isMissing is true and isNull is false, which sets it apart from NullValue.
     */
    override fun isMissing(): Boolean = true

    override fun isNull(): Boolean = false

    override fun iterator(): Iterator<JsonValue2> = emptyList<JsonValue2>().iterator()

    override fun asInt(i: Int): Int  = i

    override fun asLong(l: Long): Long = l

    override fun asBoolean(): Boolean = false

    override fun asString(): String = ""

    override fun getSource(): JsonElement? = null
}
