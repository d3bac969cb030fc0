package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import rz.v_2
import zb.m_2

/**
 * Card ids are Strings here, unlike the Long ids in MyCardApi.
 */
public interface OcrResultCardApi {

    @POST("/ocr_result_cards.json")
    fun createOcrResultCard(@Body payload: v_2): m_2<JsonNode>

    @GET("/ocr_result_cards/{card_id}/link_check.json")
    fun getLinkCheck(@Path("card_id") cardId: String): m_2<JsonNode>

    /**
     * The two FieldMaps and the contact field are merged into one form body. Duplicate keys are
     * sent as separate pairs.
     */
    @FormUrlEncoded
    @PUT("/ocr_result_cards/{card_id}/exchange.json")
    fun exchangeOcrResultCard(
            @Path("card_id") cardId: String,
            @FieldMap fields: ExchangeFields,
            @Field("contact") jsonContact: String,
            @FieldMap customAttributeIds: ExchangeFields
    ): m_2<JsonNode>

}
