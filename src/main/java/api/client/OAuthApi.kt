/*
 * Two ways to get an OAuth token from the same /oauth/token.json form endpoint. One uses a
 * username, password and one-time code; the other uses an access token from a provider. Both send
 * client credentials and a grant_type and return the token response as raw JSON.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

public interface OAuthApi {

    @FormUrlEncoded
    @POST("/oauth/token.json")
    fun requestTokenByPassword(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("otp") otp: String,
            @Field("client_id") client_id: String,
            @Field("client_secret") client_secret: String,
            @Field("grant_type") grant_type: String): Single<JsonNode>

    /**
     * provider is an integer code, and this flow requires a scope that the password flow does not
     * send.
     */
    @FormUrlEncoded
    @POST("/oauth/token.json")
    fun requestTokenByProvider(
            @Field("provider") provider: Int,
            @Field("access_token") access_token: String,
            @Field("client_id") client_id: String,
            @Field("client_secret") client_secret: String,
            @Field("grant_type") grant_type: String,
            @Field("scope") scope: String): Single<JsonNode>
}
