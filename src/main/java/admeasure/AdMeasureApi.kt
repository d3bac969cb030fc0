package admeasure

import app.deeplink.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Ad measurement endpoints, created from AdApiClients' impression client. Each post names the ad
 * request it measures by its request id; the body carries the ad's session, e.g.
 * {"session": "<session>"}. Replies carry nothing the app reads.
 */
interface AdMeasureApi {

    @POST("requests/{request_id}/impressions")
    fun postImpression(
        @Path("request_id") requestId: String,
        @Body body: JsonRequestBody
    ): Completable

    @POST("requests/{request_id}/sessions")
    fun postSession(
        @Path("request_id") requestId: String,
        @Body body: JsonRequestBody
    ): Completable
}
