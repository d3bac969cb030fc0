/*
 * Declares a JsonNode result receiver with a clear hook, shaped like JsonResultListener.
 */
package callback

import com.fasterxml.jackson.databind.JsonNode

interface JsonStateListener {
    fun accept(result: JsonNode)

    fun clear()
}
