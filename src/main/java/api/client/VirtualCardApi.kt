package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.POST
import zb.s_2

/**
 * The token refresh is a POST with no parameters.
 */
interface VirtualCardApi {

    @GET("/my_virtual_card.json")
    fun getVirtualCard(): s_2<JsonNode>

    @POST("/my_virtual_card/token/refresh.json")
    fun refreshVirtualCardToken(): s_2<JsonNode>

}
