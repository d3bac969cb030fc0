/*
 * Lazily wraps each Gson array element as a WrappedValue, so JSON null elements are not turned
 * into NullValue.
 */
package json.value

import com.google.gson.JsonElement

class WrappedValueIterator(
    private val elements: Iterator<JsonElement>
) : Iterator<JsonValue2> {

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): JsonValue2 = WrappedValue(
        elements.next()
    )
}
