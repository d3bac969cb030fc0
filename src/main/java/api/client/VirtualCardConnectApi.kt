/*
 * POSTs with no body to the eight_connect path for an exchange code and returns the JSON reply.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface VirtualCardConnectApi {

    @POST("/virtual_cards/{exchange_code}/eight_connect.json")
    fun getEightConnect(@Path("exchange_code") exchangeCode: String): Single<JsonNode>

}
