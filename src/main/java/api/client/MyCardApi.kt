/*
 * Retrofit declarations for the user's own cards: listing, creating from a multipart upload or
 * from recognized info, editing, rotating, deleting and posting notices. Request shapes differ per
 * call. History and job status use JsonRequestBody, creation uses multipart bodies, edits and
 * rotation use form fields, and the notice comment uses a query parameter. Calls whose result is
 * not read return Completable, while creation and listing return raw JsonNode.
 */
package api.client

import app.deeplink.JsonRequestBody
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface MyCardApi {

    /**
     * The JSON body is built entirely by the caller; this call only PUTs it and reports
     * completion.
     */
    @PUT("/my_cards/history.json")
    fun updateHistory(@Body actionRequest: JsonRequestBody): Completable

    @GET("/my_cards.json")
    fun getCards(): Observable<JsonNode>

    /**
     * angle and side go straight into form fields, and no range or allowed value is checked here.
     */
    @FormUrlEncoded
    @POST("/my_cards/{card_id}/rotate.json")
    fun rotateCard(@Path("card_id") cardId: Long, @Field("angle") angle: Int, @Field("side") side: String): Completable

    /**
     * Each id becomes one repeated friend_card_ids[] field, so an empty array sends no ids at all.
     */
    @FormUrlEncoded
    @POST("/my_cards/{card_id}/update_notice_to_friends.json")
    fun updateNoticeToFriends(@Path("card_id") cardId: Long, @Field("friend_card_ids[]") friendCardIds: LongArray): Completable

    @POST("/my_cards/create_from_recognized_info.json")
    fun createCardFromRecognizedInfo(@Body payload: MultipartBody): Observable<JsonNode>

    @POST("/my_cards.json")
    fun createCard(@Body payload: MultipartBody): Observable<JsonNode>

    /**
     * All seventeen card fields are non-null Strings sent under eight_card[...] keys, so every
     * update must supply each one. notice and activation_mail go as top-level integers.
     */
    @FormUrlEncoded
    @PUT("/my_cards/{id}.json")
    fun updateCard(
            @Path("id") id: Long,
            @Field("eight_card[front_full_name]") frontFullName: String,
            @Field("eight_card[front_full_name_reading]") frontFullNameReading: String,
            @Field("eight_card[front_email]") frontEmail: String,
            @Field("eight_card[front_company_name]") frontCompanyName: String,
            @Field("eight_card[front_company_name_reading]") frontCompanyNameReading: String,
            @Field("eight_card[front_department]") frontDepartment: String,
            @Field("eight_card[front_title]") frontTitle: String,
            @Field("eight_card[front_postal_code]") frontPostalCode: String,
            @Field("eight_card[front_address]") frontAddress: String,
            @Field("eight_card[front_company_phone_number]") frontCompanyPhoneNumber: String,
            @Field("eight_card[front_department_number]") frontDepartmentNumber: String,
            @Field("eight_card[front_direct_line_number]") frontDirectLineNumber: String,
            @Field("eight_card[front_company_fax_number]") frontCompanyFaxNumber: String,
            @Field("eight_card[front_mobile_phone_number]") frontMobilePhoneNumber: String,
            @Field("eight_card[front_url1]") frontUrl1: String,
            @Field("eight_card[career_date_from]") careerDateFrom: String,
            @Field("eight_card[career_date_to]") careerDateTo: String,
            @Field("notice") noticeToFriends: Int,
            @Field("activation_mail") sameWithDorviRia: Int
    ): Completable

    @DELETE("/my_cards/{card_id}.json")
    fun deleteCard(@Path("card_id") id: Long): Completable

    @POST("/my_cards/{card_id}/change_job_status.json")
    fun changeJobStatus(@Path("card_id") id: Long, @Body actionRequest: JsonRequestBody): Completable

    /**
     * The comment text travels in the query string rather than a body, so it is URL-encoded into
     * the request URL.
     */
    @POST("/my_cards/{card_id}/notice_comment.json")
    fun postNoticeComment(@Path("card_id") id: Long, @Query("body") contents: String): Observable<JsonNode>
}
