package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.s_2

/**
 * Reads the feed a page at a time; cursor and pickup_post are non-null, so a value must always be
 * supplied.
 */
internal interface FeedApi {
  @v00.f_2("/feed.json")
  fun getFeed(
      @v00.t_2("limit") limit: Int,
      @v00.t_2("cursor") cursor: String,
      @v00.t_2("pickup_post") pickupPost: String
  ): s_2<JsonNode>

  /**
   * Asks the server to scrape links for a URL sent as a query value.
   */
  @v00.f_2("/feed/links/scraper.json")
  fun getScraperFeedLinks(@v00.t_2("url") targetUrl: String): s_2<JsonNode>
}
