/*
 * Retrofit calls for reading the latest contract and submitting a purchase for verification.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Single

public interface ContractApi {

    @GET("/contract/contracts/latest.json")
    fun getLatestContract(): Single<JsonNode>

    /**
     * Form-posts the purchase data with its signature and returns the server's reply as JSON.
     */
    @FormUrlEncoded
    @POST("/contract/google_contracts.json")
    fun verifyGoogleContract(
            @Field("purchase_data") purchaseData: String,
            @Field("signature") signature: String): Single<JsonNode>
}
