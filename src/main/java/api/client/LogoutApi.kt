package api.client

import app.deeplink.ActionRequest
import hd.j_2
import retrofit2.http.Body
import retrofit2.http.POST
import zb.s_2

/**
 * The logout result is wrapped as s_2<j_2>, not as JsonNode.
 */
interface LogoutApi {

    @POST("/logout.json")
    fun logout(@Body request: ActionRequest): s_2<j_2>
}
