/*
 * Declares Retrofit endpoints for the current user's social accounts, company connections and
 * relations, activities and action logs, plus one card update request by person id.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.deeplink.JsonRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SocialAccountApi {

    /**
     * Same path and fields as PeopleApi.requestCardUpdate; only the parameter order differs, which
     * does not change the request.
     */
    @FormUrlEncoded
    @PUT("/people/{person_id}/card_update_request.json")
    fun requestCardUpdateForMe(
        @Field("request_update_kind") requestUpdateKind: Int,
        @Path("person_id") personId: String
    ): Completable

    @GET("/people/me/social_accounts.json")
    fun getMySocialAccounts(): Observable<JsonNode>

    @GET("/people/me/company/connections.json")
    fun getCompanyConnections(): Observable<JsonNode>

    @GET("/people/me/companies/{companyId}/relations.json")
    fun getCompanyRelations(@Path("companyId") companyId: String): Observable<JsonNode>

    @GET("/people/me/social_accounts/eight_login.json")
    fun getEightLoginAccount(): Observable<JsonNode>

    /**
     * addSocialAccount and linkSocialAccount post to the same path; the first sends the provider,
     * address and both OAuth tokens, the second a type, a code and the provider.
     */
    @FormUrlEncoded
    @POST("/people/me/social_accounts.json")
    fun addSocialAccount(
        @Field("social_account[provider]") providerId: Int,
        @Field("social_account[address]") address: String,
        @Field("social_account[oauth_access_token]") oAuthAccessToken: String,
        @Field("social_account[oauth_refresh_token]") oAuthRefreshToken: String
    ): Observable<JsonNode>

    @FormUrlEncoded
    @POST("/people/me/social_accounts.json")
    fun linkSocialAccount(
            @Field("type") type: String,
            @Field("code") code: String,
            @Field("social_account[provider]") providerId: Int
    ): Observable<JsonNode>

    /**
     * The social account id is a Long path value, unlike companyId above, which is a String.
     */
    @DELETE("/people/me/social_accounts/{socialId}.json")
    fun deleteSocialAccount(@Path("socialId") socialAccountId: Long): Completable

    /**
     * Both this and createUserActionLog send a JsonRequestBody converted by whichever registered
     * converter accepts its type, and both ignore the reply body.
     */
    @POST("/people/me/activities.json")
    fun createActivity(@Body body: JsonRequestBody): Completable

    /**
     * Uploads stored user action logs; the body comes from toCreateUserActionLogRequest.
     */
    @POST("/people/me/action_logs.json")
    fun createUserActionLog(@Body body: JsonRequestBody): Completable
}
