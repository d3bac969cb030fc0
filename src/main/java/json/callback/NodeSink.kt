/*
 * Sink taking Jackson nodes inserted at an index or appended, or emptied.
 */
package json.callback

import com.fasterxml.jackson.databind.JsonNode

interface NodeSink {
    fun insertNode(index: Int, node: JsonNode)
    fun addNode(node: JsonNode)

    /**
     * データの空状態とする
     */
    fun clear()
}
