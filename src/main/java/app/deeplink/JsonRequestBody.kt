package app.deeplink

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import e00.e_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import rz.a0_2
import rz.u_2

/**
 * RequestBody which wraps a JSON object (JsonNode)
 */
class JsonRequestBody(val json: JsonNode) : a0_2() {
    @Throws(IOException::class)
    override fun c(sink: e_2) {
        // The whole JSON document is serialized into memory before being written to the sink.
        val content = ByteArrayOutputStream().use {
            ObjectMapper().writeValue(it, json)
            it.toByteArray()
        }
        sink.u0(content)
    }

    override fun b(): u_2? {
        // The content type declares UTF-8, matching the encoding Jackson writes by default.
        return u_2.d.b("application/json; charset=UTF-8")
    }
}
