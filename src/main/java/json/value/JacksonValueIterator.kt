/*
 * Wraps each Jackson element as a JacksonValue on demand, JSON null elements included.
 */
package json.value

import com.fasterxml.jackson.databind.JsonNode

class JacksonValueIterator(
    private val elements: Iterator<JsonNode>
) : Iterator<JsonValue2> {

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): JsonValue2 = JacksonValue(elements.next())
}
