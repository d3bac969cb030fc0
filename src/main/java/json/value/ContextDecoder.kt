/*
 * Passes a value's underlying Gson element to a Gson deserialization context.
 */
package json.value

import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type

class ContextDecoder(
    private val context: JsonDeserializationContext
) : ValueDecoder {

    override fun <T> decode(value: JsonValue2?, type: Type): T? {
        // If the value is null or has no Gson source, as with EmptyValue, the result is null.
        val node = value?.getSource()

        return node?.let {
            context.deserialize<T>(it, type)
        }
    }
}
