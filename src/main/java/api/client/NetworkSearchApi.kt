/*
 * A single GET that searches networks by keyword within a given context, also sending the _uai
 * value as a query parameter.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface NetworkSearchApi {

    @GET("/networks/search.json")
    fun searchNetworks(@Query("keyword") keyword: String, @Query("context") context: String, @Query("_uai") uai: String): Single<JsonNode>

}
