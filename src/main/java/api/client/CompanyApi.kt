package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import zb.b_2
import zb.m_2
import zb.s_2

/**
 * Company ids are Strings in the path.
 */
interface CompanyApi {

    @GET("/c/{id}.json")
    fun getCompany(@Path("id") companyId: String): m_2<JsonNode>

    @GET("/c/{id}/timeline.json")
    fun getTimeline(@Path("id") companyId: String, @Query("limit") limit: Int, @Query("cursor") cursor: String): m_2<JsonNode>

    @FormUrlEncoded
    @POST("/c/{id}/follow.json")
    fun followCompany(@Path("id") companyId: String, @Field("reason") reason: Int): b_2

    /**
     * A DELETE carries no form body, so the reason goes in the query instead of a field as in
     * followCompany.
     */
    @DELETE("/c/{id}/follow.json")
    fun unfollowCompany(@Path("id") companyId: String, @Query("reason") reason: Int): b_2

    /**
     * Both the company id and the group name are placed into the path.
     */
    @FormUrlEncoded
    @PUT("/c/{id}/{group}.json")
    fun updateFollowStatus(@Path("id") companyId: String, @Path("group") group: String, @Field("status") changeTo: Int): b_2

    @GET("/affiliated_company.json")
    fun getAffiliatedCompany(): s_2<JsonNode>

    @GET("/c/{id}/requirements.json")
    fun getRequirements(@Path("id") companyId: String): m_2<JsonNode>

    /**
     * The requirement is addressed by a hash string, not a numeric id.
     */
    @GET("/c/{id}/requirements/{hash}.json")
    fun getRequirement(@Path("id") companyId: String, @Path("hash") hash: String): s_2<JsonNode>

    @GET("/c/{id}/requirements/{requirement_id}/related_employees.json")
    fun getRelatedEmployees(@Path("id") companyId: String, @Path("requirement_id") requirementId: String): s_2<JsonNode>
}
