/*
 * Asks for a starter-pack form URL, passing source as a query parameter, and returns the reply as
 * raw JSON.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

public interface StarterPackApi {

    @GET("/starter_pack/entries/form_url.json")
    public fun getFormUrl(@Query("source") source: String): Single<JsonNode>

}
