/*
 * Fetches premium promotions, emitting the response once as a JsonNode.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single

internal interface PremiumPromotionApi {
  @retrofit2.http.GET("/premium_promotions.json")
  fun getPremiumPromotions(): Single<JsonNode>
}
