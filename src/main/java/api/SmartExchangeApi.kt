package api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The smart (near-by) exchange service. Every answer is the token body that ExchangeToken.parse
 * reads: "token" {id, code, published_at, expired_at, person_id, results[]}.
 *
 * The paths are choices: the tree names no smart-exchange endpoint, so they follow the neighbouring
 * API interfaces (VirtualCardApi's token calls) under /smart_exchange.
 */
interface SmartExchangeApi {

    /** Publishes a new exchange token of the given source (SmartExchangeUseCase.Source.value). */
    @FormUrlEncoded
    @POST("/smart_exchange/tokens.json")
    fun exchanges(@Field("source") source: String): Observable<JsonNode>

    /** Exchanges cards with the owner of a token found near by (its code and publish time). */
    @FormUrlEncoded
    @POST("/smart_exchange/tokens/{code}/exchange.json")
    fun exchange(@Path("code") code: String, @Field("published_at") publishedAt: String): Observable<JsonNode>

    /** Reads one's own published token with the exchange results recorded on it so far. */
    @GET("/smart_exchange/tokens/{code}.json")
    fun fetchToken(@Path("code") code: String): Single<JsonNode>
}
