/*
 * A read-only view of a JSON node, implemented over Gson and Jackson and for missing and null
 * values. Lookups chain through get, and conversions take a fallback default.
 */
package json.value

import com.google.gson.JsonElement

interface JsonValue2 : Iterable<JsonValue2> {

    operator fun get(key: String): JsonValue2

    fun isMissing(): Boolean

    fun isNull(): Boolean

    override fun iterator(): Iterator<JsonValue2>

    /**
     * The default of 0 is also what intValue and longValue2 rely on.
     */
    fun asInt(i: Int = 0): Int

    fun asLong(l: Long = 0): Long

    fun asBoolean(): Boolean

    fun asString(): String

    fun getSource(): JsonElement?

    fun intValue(): Int = asInt()

    fun longValue2(): Long = asLong()

    companion object {
        const val DEFAULT_SIZE = 0
    }
}
