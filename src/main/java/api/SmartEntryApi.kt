package api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The smart entry service: resolves a smart entry link's query parameters into the URL to open.
 * The body carries is_success, error_message when it failed and url when it succeeded
 * (GetDradeNorRedirectUrlUseCase reads these). The path is not named anywhere in the tree.
 */
interface SmartEntryApi {

    @GET("/smart_entry/redirect_url.json")
    fun getRedirectUrl(@QueryMap parameters: Map<String, String>): Single<JsonNode>
}
