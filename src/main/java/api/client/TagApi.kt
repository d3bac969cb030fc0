/*
 * Retrofit calls to create, rename and delete tags and to add or remove tagged people. Only
 * createTag returns the server's JSON; the rest report completion alone.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TagApi {

    @FormUrlEncoded
    @PUT("/tags/{tag_id}.json")
    fun updateTag(@Path("tag_id") id: Long, @Field("tag[tag_name]") name: String): Completable

    @FormUrlEncoded
    @POST("/tags.json")
    fun createTag(@Field("tag[tag_name]") name: String): Single<JsonNode>

    @DELETE("/tags/{tag_id}.json")
    fun deleteTag(@Path("tag_id") id: Long): Completable

    /**
     * person_ids is a single String rather than repeated fields, so the caller formats every id
     * into it. deleteTaggedPeople sends the same key in the query.
     */
    @FormUrlEncoded
    @POST("/tags/{tag_id}/tagged_people.json")
    fun addTaggedPeople(@Path("tag_id") tagId: Long, @Field("person_ids") personIds: String): Completable

    @DELETE("/tags/{tag_id}/tagged_people.json")
    fun deleteTaggedPeople(@Path("tag_id") tagId: Long, @Query("person_ids") contactId: String): Completable
}
