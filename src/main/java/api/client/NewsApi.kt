package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import zb.b_2
import zb.s_2

/**
 * The read marker is a Long millisecond timestamp.
 */
public interface NewsApi {

    @GET("/news.json")
    public fun getNews(@Query("request") request: String): s_2<JsonNode>

    @FormUrlEncoded
    @PUT("/news/read.json")
    public fun markNewsRead(@Field("read_millisec_at") latestDisplayedMillisecAt: Long): b_2
}
