package app.push

import app.card.getString
import app.card.getStringOrDefault
import app.model3.CollectionRecord
import app.model3.EventRecord2
import app.util.toDate
import com.fasterxml.jackson.databind.JsonNode

/**
 * Maps the news of companies the user joined. A missing tracking_tag gives an empty string, and
 * the articles keep their JSON order.
 */
object PushMessageMapper {
    fun parseJoinListing(postId: String, details: JsonNode): CollectionRecord {
        val record = CollectionRecord()
        record.collectionId = postId
        record.collectionTag = details["tracking_tag"]?.toString().orEmpty()
        details.get("articles").forEach { article ->
            // Article fields are kept in EventRecord2 fields: uuid as eventId, media name as
            // notes, image as venue (defaults to empty), url as organizer.
            val event = EventRecord2()
            event.eventId = article.getString("article_uuid")
            event.eventName = article.getString("title")
            event.notes = article.getString("media_name")
            event.startDate = article.getString("published_at").toDate()
            event.venue = article.getStringOrDefault("image", "")
            event.organizer = article.getString("url")
            record.events!!.add(event)
        }
        return record
    }
}
