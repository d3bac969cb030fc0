/*
 * Declares one operation that persists data taken from a JSON node.
 */
package connection

import com.fasterxml.jackson.databind.JsonNode

interface ZaldaVikSaver {
    fun save(node: JsonNode)
}
