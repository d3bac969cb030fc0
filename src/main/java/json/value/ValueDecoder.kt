/*
 * Decodes a JsonValue2 into a requested reflective type, or returns null.
 */
package json.value

import java.lang.reflect.Type

interface ValueDecoder {

    fun <T> decode(value: JsonValue2?, type: Type): T?

    companion object {
        const val DEFAULT_DEPTH = 0
    }
}
