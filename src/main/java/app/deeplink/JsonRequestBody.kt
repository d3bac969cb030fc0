/*
 * Sends a Jackson JsonNode as an OkHttp request body, serializing it again each time OkHttp writes
 * the body.
 */
package app.deeplink

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * RequestBody which wraps a JSON object (JsonNode)
 */
class JsonRequestBody(val json: JsonNode) : RequestBody() {
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Serializes the whole node into memory with a new ObjectMapper, then copies it to the
        // sink in one write.
        val content = ByteArrayOutputStream().use {
            ObjectMapper().writeValue(it, json)
            it.toByteArray()
        }
        sink.write(content)
    }

    override fun contentType(): MediaType? {
        return "application/json; charset=UTF-8".toMediaType()
    }
}
