package api.client

import app.deeplink.JsonRequestBody
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The token refresh is a POST with no parameters. Also creates virtual cards from a request body,
 * and returns one by its token id.
 */
interface VirtualCardApi {

    @GET("/my_virtual_card.json")
    fun getVirtualCard(): Single<JsonNode>

    @POST("/my_virtual_card/token/refresh.json")
    fun refreshVirtualCardToken(): Single<JsonNode>

  @retrofit2.http.POST("/welrerio_virtual_cards.json")
  fun createVirtualCards(
      @retrofit2.http.Body body: JsonRequestBody
  ): Single<JsonNode>

  /**
   * The token id is a path string; no form fields are sent with it.
   */
  @retrofit2.http.POST("/welrerio_virtual_cards/{welrerio_virtual_card_token_id}/returned_card.json")
  fun returnVirtualCard(
      @retrofit2.http.Path("welrerio_virtual_card_token_id") virtualCardTokenId: String
  ): Completable
}
