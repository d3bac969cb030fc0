package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Query
import zb.s_2

/**
 * The source value is required and sent as a query parameter.
 */
public interface StarterPackApi {

    @GET("/starter_pack/entries/form_url.json")
    public fun getFormUrl(@Query("source") source: String): s_2<JsonNode>

}
