/*
 * Fetches news as raw JSON for a request string, and marks news read by sending the latest
 * displayed item's time in milliseconds.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

public interface NewsApi {

    @GET("/news.json")
    public fun getNews(@Query("request") request: String): Single<JsonNode>

    @FormUrlEncoded
    @PUT("/news/read.json")
    public fun markNewsRead(@Field("read_millisec_at") latestDisplayedMillisecAt: Long): Completable
}
