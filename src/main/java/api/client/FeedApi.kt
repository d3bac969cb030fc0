package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single

/**
 * Reads the feed a page at a time; cursor is non-null, so a value must always be supplied, and a
 * null pickup_post is left out of the query.
 */
interface FeedApi {
  @retrofit2.http.GET("/feed.json")
  fun getFeed(
      @retrofit2.http.Query("limit") limit: Int,
      @retrofit2.http.Query("cursor") cursor: String,
      @retrofit2.http.Query("pickup_post") pickupPost: String?
  ): Single<JsonNode>

  /** The first page of the feed: [getFeed] without a cursor; a null pickup_post is left out. */
  @retrofit2.http.GET("/feed.json")
  fun getFirstFeed(
      @retrofit2.http.Query("limit") limit: Int,
      @retrofit2.http.Query("pickup_post") pickupPost: String?
  ): Single<JsonNode>

  /**
   * Asks the server to scrape links for a URL sent as a query value.
   */
  @retrofit2.http.GET("/feed/links/scraper.json")
  fun getScraperFeedLinks(@retrofit2.http.Query("url") targetUrl: String): Single<JsonNode>
}
