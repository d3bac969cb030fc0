package api.client

import com.fasterxml.jackson.databind.JsonNode
import app.deeplink.DeeplinkBody
import zb.b_2
import zb.s_2

/**
 * Creates virtual cards from a request body, and returns one by its token id.
 */
interface VirtualCardApi {
  @v00.o_2("/welrerio_virtual_cards.json")
  fun createVirtualCards(
      @v00.a_2 body: DeeplinkBody
  ): s_2<JsonNode>

  /**
   * The token id is a path string; no form fields are sent with it.
   */
  @v00.o_2("/welrerio_virtual_cards/{welrerio_virtual_card_token_id}/returned_card.json")
  fun returnVirtualCard(
      @v00.s_2("welrerio_virtual_card_token_id") virtualCardTokenId: String
  ): b_2
}
