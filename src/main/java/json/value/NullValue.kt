/*
 * Stands for an explicit JSON null: isNull is true and isMissing is false, and otherwise it
 * behaves like EmptyValue, with any key lookup yielding EmptyValue.
 */
package json.value

import com.google.gson.JsonElement

class NullValue : JsonValue2 {

    override fun get(key: String): JsonValue2 = EmptyValue()

    override fun isMissing(): Boolean = false

    override fun isNull(): Boolean = true

    override fun iterator(): Iterator<JsonValue2> = emptyList<JsonValue2>().iterator()

    override fun asInt(i: Int): Int  = i

    override fun asLong(l: Long): Long = l

    override fun asBoolean(): Boolean = false

    override fun asString(): String = ""

    override fun getSource(): JsonElement? = null
}
