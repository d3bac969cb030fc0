/*
 * Requests a nonce with a bodyless POST and returns the reply as raw JSON.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Observable

interface SocialServiceApi {

    @POST("/social_services/nonce.json")
    fun getSocialNonce(): Observable<JsonNode>

}
