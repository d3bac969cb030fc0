package app.card

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonNodeExtensionsTest {
    private val node = ObjectMapper().readTree("""{"id": 12, "name": "Sato", "title": null, "status": 40}""")

    @Test
    fun plainReadersReadPresentFields() {
        assertEquals(12L, node.getLong("id"))
        assertEquals("Sato", node.getString("name"))
        assertEquals(40, node.getInt("status"))
    }

    @Test
    fun nullFieldReadsEmptyOrDefault() {
        assertEquals("", node.getString("title"))
        assertEquals("none", node.getStringOrDefault("title", "none"))
        assertEquals(-1, node.getIntOrDefault("delivery_status", -1))
    }

    @Test(expected = NoSuchElementException::class)
    fun missingFieldWithoutDefaultThrows() {
        node.getString("company")
    }
}
