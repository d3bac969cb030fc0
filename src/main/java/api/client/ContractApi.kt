package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import zb.s_2

/**
 * Purchase data and its signature are sent as they are, for the server to verify.
 */
public interface ContractApi {

    @GET("/contract/contracts/latest.json")
    fun getLatestContract(): s_2<JsonNode>

    @FormUrlEncoded
    @POST("/contract/google_contracts.json")
    fun verifyGoogleContract(
            @Field("purchase_data") purchaseData: String,
            @Field("signature") signature: String): s_2<JsonNode>
}
