/*
 * The path "userinfo" has no leading slash, so it resolves relative to the base URL's path, and
 * the access token is sent as a query parameter.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable

interface UserInfoApi {
  @retrofit2.http.GET("userinfo")
  fun getUserInfo(@retrofit2.http.Query("access_token") accessToken: String): Observable<JsonNode>
}
