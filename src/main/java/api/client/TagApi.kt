package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import zb.b_2
import zb.s_2

/**
 * addTaggedPeople sends person ids as one String field, not as an array.
 */
interface TagApi {

    @FormUrlEncoded
    @PUT("/tags/{tag_id}.json")
    fun updateTag(@Path("tag_id") id: Long, @Field("tag[tag_name]") name: String): b_2

    @FormUrlEncoded
    @POST("/tags.json")
    fun createTag(@Field("tag[tag_name]") name: String): s_2<JsonNode>

    @DELETE("/tags/{tag_id}.json")
    fun deleteTag(@Path("tag_id") id: Long): b_2

    @FormUrlEncoded
    @POST("/tags/{tag_id}/tagged_people.json")
    fun addTaggedPeople(@Path("tag_id") tagId: Long, @Field("person_ids") personIds: String): b_2

    /**
     * The ids go in the query because this is a DELETE.
     */
    @DELETE("/tags/{tag_id}/tagged_people.json")
    fun deleteTaggedPeople(@Path("tag_id") tagId: Long, @Query("person_ids") contactId: String): b_2
}
