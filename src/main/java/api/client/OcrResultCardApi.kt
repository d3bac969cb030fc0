/*
 * Retrofit calls for cards built from OCR results: uploading one as multipart, checking its link
 * status, and exchanging it with extra form data.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Observable

public interface OcrResultCardApi {

    @POST("/ocr_result_cards.json")
    fun createOcrResultCard(@Body payload: MultipartBody): Observable<JsonNode>

    @GET("/ocr_result_cards/{card_id}/link_check.json")
    fun getLinkCheck(@Path("card_id") cardId: String): Observable<JsonNode>

    /**
     * Entries from both ExchangeFields maps and the contact JSON string all land in one
     * form-encoded body.
     */
    @FormUrlEncoded
    @PUT("/ocr_result_cards/{card_id}/exchange.json")
    fun exchangeOcrResultCard(
            @Path("card_id") cardId: String,
            @FieldMap fields: ExchangeFields,
            @Field("contact") jsonContact: String,
            @FieldMap customAttributeIds: ExchangeFields
    ): Observable<JsonNode>

}
