/*
 * Contract for a post feed with a nullable paging cursor, filled from JSON responses and loaded
 * first or next in a given order.
 */
package app.post.paging

import com.fasterxml.jackson.databind.JsonNode

interface PostFeed {
    val cursor: String?

    fun applyResponse(response: JsonNode)
    fun loadFirst(response: JsonNode, order: PostFeedOrder)
    fun loadNext(response: JsonNode, nextResponse: JsonNode, order: PostFeedOrder)
}
