/*
 * Checks the JsonNode readers for service messages. serviceMessagesList maps each wrapped
 * service_message object to a record, and newsItem gives a pair of title and body.
 */
package app.callbacks3

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The service message answers of api.client.NewsItemApi as NewsSyncTask and NewsItemByIdSource read them. */
class ServiceMessageJsonTest {
    private val mapper = ObjectMapper()

    @Test
    fun serviceMessagesListReadsEveryEntry() {
        val json = mapper.readTree(
            """{"service_messages":[
                {"service_message":{"id":7,"title":"T","body":"<p>B</p>","opening_datetime":"2024-01-02T03:04:05+09:00","location":2,"read":true,"deep_link":"eight://x"}},
                {"service_message":{"id":8}}]}"""
        )
        val records = json.serviceMessagesList()
        assertEquals(2, records.size)
        with(records[0]) {
            assertEquals(7L, id)
            assertEquals("T", title)
            assertEquals("<p>B</p>", body)
            // opening_datetime is kept as the raw string, offset included.
            assertEquals("2024-01-02T03:04:05+09:00", date)
            // The location field is read as priority.
            assertEquals(2, priority)
            assertEquals(true, read)
            assertEquals("eight://x", deeplink)
        }
        // An entry with only an id: the missing title becomes an empty string and the missing read
        // becomes false.
        with(records[1]) {
            assertEquals(8L, id)
            assertEquals("", title)
            assertEquals(false, read)
        }
    }

    @Test
    fun newsItemGivesTitleAndBody() {
        val json = mapper.readTree("""{"service_message":{"id":7,"title":"T","body":"B","opening_datetime":"D"}}""")
        // first is the title and second the body; opening_datetime is not part of the pair.
        val item = json.newsItem
        assertEquals("T", item.first)
        assertEquals("B", item.second)
    }
}
