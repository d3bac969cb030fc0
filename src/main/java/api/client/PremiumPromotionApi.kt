package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.s_2

/**
 * Reads premium promotions as raw JSON, leaving parsing to the caller.
 */
internal interface PremiumPromotionApi {
  @v00.f_2("/premium_promotions.json")
  fun getPremiumPromotions(): s_2<JsonNode>
}
