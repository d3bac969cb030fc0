/*
 * Lets a Gson deserializer be written against JsonValue2. deserialize wraps the incoming element
 * and context, then delegates to decodeWith.
 */
package json.value

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

interface TypedDecoder<T> : JsonDeserializer<T> {

    fun decodeWith(
        value: JsonValue2?,
        type: Type,
        context: ValueDecoder?
    ): T?

    override fun deserialize(
        node: JsonElement?,
        type: Type,
        context: JsonDeserializationContext?
    ): T? {
        // A null node becomes EmptyValue and JsonNull becomes NullValue, so decodeWith can tell a
        // missing value from a null one.
        val value: JsonValue2 = when {
            node == null -> EmptyValue()
            node is JsonNull -> NullValue()
            else -> WrappedValue(node)
        }

        // A null context stays null rather than being wrapped.
        val ctx: ValueDecoder? = context?.let { ContextDecoder(it) }

        return decodeWith(value, type, ctx)
    }
}
