/*
 * Declares a receiver for JsonNode results plus an argument-free clear hook.
 */
package callback

import com.fasterxml.jackson.databind.JsonNode

interface JsonResultListener {
    fun accept(result: JsonNode)

    fun clear()
}
