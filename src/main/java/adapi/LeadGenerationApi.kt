package adapi

import app.deeplink.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Applies for a lead generation option of an ad (LeadGenerationOptionApplyActivity): the user asks
 * the advertiser to contact them. Created from AdApiClients' event client. The path is not named
 * anywhere in the tree; it follows AdMeasureApi's paths (the ad request named by its request id,
 * the body holding the ad's session, here with the option's id:
 * {"session": "<session>", "lgo_id": <lgoId>}). Replies carry nothing the app reads.
 */
interface LeadGenerationApi {

    @POST("requests/{request_id}/lead_generations")
    fun apply(
        @Path("request_id") requestId: String,
        @Body body: JsonRequestBody
    ): Completable
}
