package app.core.parser

import app.card.getLong
import app.card.getStringOrDefault
import app.model3.Collection2
import app.model3.Tag
import com.fasterxml.jackson.databind.JsonNode

/**
 * Maps the hiring requirements recommended in a feed post: one Tag per entry of
 * "hiring_requirements", its id in createdAt and its message in value.
 */
object HiringRequirementMapper {
    fun parseJobListing(postId: String, details: JsonNode): Collection2 {
        val listing = Collection2()
        listing.name = postId
        details["hiring_requirements"]?.forEach {
            listing.tags.add(Tag(it.getLong("id"), it.getStringOrDefault("message", "")))
        }
        return listing
    }
}
