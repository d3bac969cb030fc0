/*
 * Adapts a Gson JsonElement to JsonValue2 so callers can read fields, arrays and scalars without
 * type checks. Each accessor catches Gson's type and format exceptions and returns EmptyValue, an
 * empty iterator, false, an empty string or the caller's default. Nested lookups and iteration
 * wrap children as WrappedValue, NullValue or EmptyValue. A chain such as value["a"]["b"].asInt()
 * therefore ends in the default when any level is absent.
 */
package json.value

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

class WrappedValue(
    private val node: JsonElement,
) : JsonValue2 {

    // Numbers count as true when non-zero; other primitives use their boolean form.
    fun toBoolean(): Boolean {
        try {
            return if (node is JsonPrimitive) {
                val primitive = node.getAsJsonPrimitive()
                if (primitive.isNumber) {
                    // toLong truncates, so 0.5 counts as false and 2.5 as true.
                    primitive.getAsNumber().toLong() != 0L
                } else {
                    // Non-numeric primitives go through Gson's getAsBoolean, so the string "TRUE"
                    // gives true while "yes" gives false.
                    primitive.getAsBoolean()
                }
            } else {
                // Objects, arrays and JsonNull always read as false.
                false
            }
        } catch (e: ClassCastException) {
            return false
        } catch (e: IllegalStateException) {
            return false
        }
    }

    fun asStringSafe(): String = try {
        // Gson reads the text of a primitive or of a one-element array; objects, JsonNull and
        // other arrays throw, which yields an empty string.
        node.getAsString()
    } catch (e: ClassCastException) {
        ""
    } catch (e: IllegalStateException) {
        ""
    } catch (e: UnsupportedOperationException) {
        ""
    }

    override fun get(key: String): JsonValue2 {
        var value: JsonElement? = null
        try {
            // Non-object nodes throw IllegalStateException here, which leaves value null, so the
            // lookup yields EmptyValue.
            value = node.getAsJsonObject().get(key)
        } catch (e: IllegalStateException) {
        }

        return if (value != null) {
            // A key that holds JSON null maps to NullValue, which keeps it distinct from an absent
            // key.
            if (value is JsonNull) {
                NullValue()
            } else {
                WrappedValue(value)
            }
        } else {
            EmptyValue()
        }
    }

    override fun isMissing(): Boolean = false

    override fun isNull(): Boolean = false

    override fun iterator(): Iterator<JsonValue2> {
        val iterable: Iterator<JsonElement>? = try {
            // Only arrays iterate; any other node gives an empty iterator instead of an error.
            node.getAsJsonArray().iterator()
        } catch (e: IllegalStateException) {
            null
        }

        return if (iterable != null) {
            WrappedValueIterator(iterable)
        } else {
            emptyList<JsonValue2>().iterator()
        }
    }

    override fun asInt(i: Int): Int = try {
        // Numbers are truncated and numeric strings are parsed, so 3.7 gives 3 and "42" gives 42,
        // while "abc", true or an object give the default.
        node.getAsInt()
    } catch (e: NumberFormatException) {
        i
    } catch (e: ClassCastException) {
        i
    } catch (e: IllegalStateException) {
        i
    } catch (e: UnsupportedOperationException) {
        i
    }

    override fun asString(): String = asStringSafe()

    override fun asBoolean(): Boolean = toBoolean()

    /**
     * Unlike the other JsonValue2 types, this one exposes its Gson element, which ContextDecoder
     * passes to Gson.
     */
    override fun getSource(): JsonElement = node

    override fun asLong(l: Long): Long = try {
        // Follows the same fallback rules as asInt, read at Long width.
        node.getAsLong()
    } catch (e: NumberFormatException) {
        l
    } catch (e: ClassCastException) {
        l
    } catch (e: IllegalStateException) {
        l
    } catch (e: UnsupportedOperationException) {
        l
    }
}
