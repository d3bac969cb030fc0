package api.client

import app.deeplink.JsonRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

/**
 * The logout result is wrapped as Single<Unit>, not as JsonNode.
 */
interface LogoutApi {

    @POST("/logout.json")
    fun logout(@Body request: JsonRequestBody): Single<Unit>
}
