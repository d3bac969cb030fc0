/*
 * Declares Retrofit endpoints keyed mostly by a person id: card updates, reports, deletion,
 * invitations, skill tags, card and contact data, tags, connections, team shared contacts, photos
 * and personal memos. Methods marked FormUrlEncoded send each Field as a form pair; the others
 * send a JsonRequestBody, a MultipartBody or no body at all. Completable results ignore the reply
 * body, while Single and Observable results carry it as a JsonNode.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.deeplink.JsonRequestBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PeopleApi {

    /**
     * Unlike the other person ids here, this one is a String and goes into the path as given.
     */
    @FormUrlEncoded
    @PUT("/people/{person_id}/card_update_request.json")
    fun requestCardUpdate(
        @Path("person_id") id: String,
        @Field("request_update_kind") requestUpdateKind: Int
    ): Completable

    @POST("/people/{person_id}/spammer_reports.json")
    @FormUrlEncoded
    fun reportSpammer(
        @Path("person_id") cardId: Long,
        @Field("reason") reason: Int
    ): Completable

    /**
     * The Boolean query is sent as "true" or "false".
     */
    @DELETE("/people/{person_id}.json")
    fun deletePerson(
        @Path("person_id") cardId: Long,
        @Query("delete_my_card") deleteMyCard: Boolean
    ): Completable

    @PUT("/people/{person_id}/access.json")
    fun updateAccess(
        @Path("person_id") cardId: Long
    ): Completable

    @POST("/invitations.json")
    @FormUrlEncoded
    fun inviteUser(
        @Field("person_id") cardId: Long
    ): Completable

    @GET("/people/{person_id}/skill_taggings.json")
    fun getSkillTaggings(
        @Path("person_id") cardId: Long
    ): Single<JsonNode>

    /**
     * Deletes one skill tagging, named by both the person id and the tag id in the path.
     */
    @DELETE("/people/{person_id}/skill_taggings/{skill_tag_id}.json")
    fun deleteGalriLia(
        @Path("person_id") personId: Long,
        @Path("skill_tag_id") skillTagId: Long
    ): Completable

    /**
     * The JsonRequestBody is turned into the request body by whichever registered converter
     * accepts its type.
     */
    @PUT("/people/{person_id}/private_skill_taggings.json")
    fun updatePrivateSkillTaggings(
        @Path("person_id") cardId: Long,
        @Body body: JsonRequestBody
    ): Completable

    /**
     * For a body call the Observable emits one JsonNode and then completes, like a Single.
     */
    @GET("/people/{person_id}/eight_cards.json")
    fun getEightCards(
        @Path("person_id") cardId: Long
    ): Observable<JsonNode>

    @GET("/people/{person_id}/contact_exchange_dates.json")
    fun getContactExchangeDates(
        @Path("person_id") cardId: Long
    ): Observable<JsonNode>

    @FormUrlEncoded
    @PUT("/people/{person_id}/contact_exchange_dates.json")
    fun updateContactExchangeDates(
        @Path("person_id") cardId: Long,
        @Field("contact_datetime_from") date: String
    ): Completable

    @GET("/people/{person_id}/tags.json")
    fun getTags(@Path("person_id") cardId: Long): Observable<JsonNode>

    /**
     * The array field repeats the key per element: tag ids 1 and 2 become tag_ids[]=1&tag_ids[]=2,
     * with the brackets form-encoded.
     */
    @FormUrlEncoded
    @PUT("/people/{person_id}/tags")
    fun updateTags(
        @Path("person_id") personId: Long,
        @Field("tag_ids[]") tagIds: Array<Long>
    ): Single<JsonNode>

    @GET("/people/{person_id}/social_accounts.json")
    fun getSocialAccounts(@Path("person_id") cardId: Long): Observable<JsonNode>

    /**
     * This and requestConnectionWithReason post to the same path; this one sends no body, the
     * other sends four form fields.
     */
    @POST("/people/{person_id}/personal_connections/request.json")
    fun requestPersonalConnection(@Path("person_id") personId: Long): Observable<JsonNode>

    @POST("/people/{person_id}/personal_connections/request.json")
    @FormUrlEncoded
    fun requestConnectionWithReason(
        @Path("person_id") personId: Long,
        @Field("reason") reason: Int,
        @Field("email") email: String,
        @Field("recommend[result_id]") recommendationId: String,
        @Field("message") message: String
    ): Observable<JsonNode>

    @PUT("/people/{person_id}/personal_connections/accept.json")
    fun acceptPersonalConnection(@Path("person_id") personId: Long): Completable

    @PUT("/people/{person_id}/personal_connections/reject.json")
    fun rejectPersonalConnection(@Path("person_id") personId: Long): Completable

    @DELETE("/people/{person_id}/personal_connections/request.json")
    fun cancelPersonalConnectionRequest(@Path("person_id") personId: Long): Completable

    /**
     * The same shared_contact path is read, created and deleted by GET, POST and DELETE across
     * these three methods.
     */
    @GET("/team_network/{team_id}/people/{person_id}/shared_contact.json")
    fun getSharedContact(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): Single<JsonNode>

    @POST("/team_network/{team_id}/people/{person_id}/shared_contact.json")
    fun createSharedContact(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): Completable

    @DELETE("/team_network/{team_id}/people/{person_id}/shared_contact.json")
    fun deleteSharedContact(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): Completable

    @GET("/people/{person_id}/friend_card.json")
    fun getFriendCard(@Path("person_id") personId: Long): Observable<JsonNode>

    @GET("/people/{person_id}/photo.json")
    fun getPersonPhoto(
        @Path("person_id") personId: Long,
        @Query("photo_size") photoSize: Int
    ): Observable<JsonNode>

    /**
     * The memo text goes under the nested form key personal_memo[data].
     */
    @FormUrlEncoded
    @PUT("/people/{person_id}/personal_memos/{memo_id}.json")
    fun updatePersonalMemo(
        @Path("person_id") personId: Long,
        @Path("memo_id") id: Long,
        @Field("personal_memo[data]") data: String
    ): Completable

    @GET("/people/{person_id}/personal_memos.json")
    fun getPersonalMemos(@Path("person_id") personId: Long): Single<JsonNode>

    /**
     * Creation sends the memo as multipart and returns the reply as JsonNode, while update sends
     * form data and reads no reply.
     */
    @POST("/people/{person_id}/personal_memos.json")
    fun createPersonalMemo(@Path("person_id") personId: Long, @Body body: MultipartBody): Observable<JsonNode>

    @DELETE("/people/{person_id}/personal_memos/{memo_id}.json")
    fun deletePersonalMemo(@Path("person_id") personId: Long, @Path("memo_id") memoId: Long): Completable
}
