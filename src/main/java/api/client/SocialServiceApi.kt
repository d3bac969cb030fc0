package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.POST
import zb.m_2

/**
 * This endpoint is a POST with no body or parameters.
 */
interface SocialServiceApi {

    @POST("/social_services/nonce.json")
    fun getSocialNonce(): m_2<JsonNode>

}
