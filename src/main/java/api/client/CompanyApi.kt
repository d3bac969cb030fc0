package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Company ids are Strings in the path.
 */
interface CompanyApi {

    @GET("/c/{id}.json")
    fun getCompany(@Path("id") companyId: String): Observable<JsonNode>

    /**
     * One page of the company's timeline: [count] posts from the cursor [name] (the one stored with
     * the timeline, company.session.CompanyLoader); a null cursor (left out) asks for the first page
     * (company.session.CompanyRefresher).
     */
    @GET("/c/{id}/timeline.json")
    fun getTimeline(@Path("id") companyId: String, @Query("limit") count: Int, @Query("cursor") name: String?): Observable<JsonNode>

    @FormUrlEncoded
    @POST("/c/{id}/follow.json")
    fun followCompany(@Path("id") companyId: String, @Field("reason") reason: Int): Completable

    /**
     * A DELETE carries no form body, so the reason goes in the query instead of a field as in
     * followCompany.
     */
    @DELETE("/c/{id}/follow.json")
    fun unfollowCompany(@Path("id") companyId: String, @Query("reason") reason: Int): Completable

    /**
     * Both the company id and the group name are placed into the path.
     */
    @FormUrlEncoded
    @PUT("/c/{id}/{group}.json")
    fun updateFollowStatus(@Path("id") companyId: String, @Path("group") group: String, @Field("status") changeTo: Int): Completable

    @GET("/affiliated_company.json")
    fun getAffiliatedCompany(): Single<JsonNode>

    @GET("/c/{id}/requirements.json")
    fun getRequirements(@Path("id") companyId: String): Observable<JsonNode>

    /**
     * The requirement is addressed by a hash string, not a numeric id.
     */
    @GET("/c/{id}/requirements/{hash}.json")
    fun getRequirement(@Path("id") companyId: String, @Path("hash") hash: String): Single<JsonNode>

    @GET("/c/{id}/requirements/{requirement_id}/related_employees.json")
    fun getRelatedEmployees(@Path("id") companyId: String, @Path("requirement_id") requirementId: String): Single<JsonNode>

    /** The company's people ("employees") with their total ("employees_count"). */
    @GET("/c/{id}/employees.json")
    fun getEmployees(@Path("id") companyId: String): Single<JsonNode>
}
