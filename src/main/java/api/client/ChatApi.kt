/*
 * Retrofit declarations for chat rooms: listing and creating rooms, reading and posting messages,
 * renaming or hiding a room, and managing its visitors. Most calls return the raw JsonNode, so
 * callers parse the fields themselves. deleteVisitor and markSummaryRead return Completable and
 * signal only success or failure. Message is serialized as the JSON body of postMessage, while the
 * stamp variant sends its data as query parameters on the same path.
 */
package api.client

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ChatApi {

    /**
     * post_at and post_at_comparator together pick messages relative to a timestamp, and limit
     * caps how many come back.
     */
    @GET("/chat/rooms/{room_id}/messages.json")
    fun getMessages(
            @Path("room_id") roomId: Long,
            @Query("post_at") post_at: Long,
            @Query("post_at_comparator") post_at_comparator: String,
            @Query("limit") limit: Int
    ): Observable<JsonNode>

    data class Message(
            @field:JsonProperty("message_text")
            val messageText: String,
            @field:JsonProperty("content_type")
            val contentType: Int,
            @field:JsonProperty("selected_scout_reply_template_kind")
            val scoutReplyTemplateKind: Int) : JsonBody

    @POST("/chat/rooms/{room_id}/messages.json")
    fun postMessage(@Path("room_id") roomId: Long, @Body body: Message): Observable<JsonNode>

    @POST("/chat/rooms/{room_id}/messages.json")
    fun postMessageWithStamp(
            @Path("room_id") roomId: Long,
            @Query("stamp_code") stamp_code: String,
            @Query("content_type") content_type: Int
    ): Observable<JsonNode>

    @GET("/chat/rooms/{id}.json")
    fun getRoom(@Path("id") id: Long): Observable<JsonNode>

    @PUT("/chat/rooms/{room_id}/visitor.json")
    fun updateVisitor(@Path("room_id") roomId: Long): Observable<JsonNode>

    @DELETE("/chat/rooms/{room_id}/visitor.json")
    fun deleteVisitor(@Path("room_id") roomId: Long): Completable

    /**
     * Shares its verb and path with updateRoomName; only the form field sent differs.
     */
    @FormUrlEncoded
    @PUT("/chat/rooms/{room_id}.json")
    fun updateRoomVisibility(@Path("room_id") roomId: Long, @Field("is_visible") visible: Boolean): Observable<JsonNode>

    @FormUrlEncoded
    @PUT("/chat/rooms/{room_id}.json")
    fun updateRoomName(@Path("room_id") roomId: Long, @Field("name") name: String): Observable<JsonNode>

    /**
     * Retrofit sends each array element as its own repeated person_ids[] form field.
     */
    @FormUrlEncoded
    @POST("/chat/rooms/{room_id}/visitors.json")
    fun addVisitors(@Path("room_id") roomId: Long, @Field("person_ids[]") person_ids: Array<Long>): Observable<JsonNode>

    @GET("/chat/rooms.json")
    fun getRooms(
            @Query("page") page: Int,
            @Query("is_visible") is_visible: Boolean,
            @Query("limit") limit: Int
    ): Observable<JsonNode>

    /**
     * Uses the same repeated person_ids[] encoding as addVisitors, with no room id in the path.
     */
    @FormUrlEncoded
    @POST("/chat/rooms.json")
    fun createRoom(@Field("person_ids[]") person_ids: Array<Long>): Observable<JsonNode>

    @FormUrlEncoded
    @POST("/chat/summary/mark_read.json")
    fun markSummaryRead(@Field("kind") kind: String): Completable
}
