/*
 * Callback that receives JSON nodes by index insertion or appending, or is cleared.
 */
package json.callback

import com.fasterxml.jackson.databind.JsonNode

interface NodeListener {
    fun insertNode(index: Int, node: JsonNode)
    fun addNode(node: JsonNode)

    /**
     * データの空状態とする
     */
    fun clear()
}
