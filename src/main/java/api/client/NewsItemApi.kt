package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single

/**
 * The service messages ("お知らせ") of the signed-in user. Both answers are JSON read by the callers
 * (app.callbacks3.NewsSyncTask, app.callbacks3.NewsItemByIdSource): the list under "service_messages", each entry
 * under "service_message", and one message under "service_message".
 * The paths appear nowhere else in the app; they follow the pattern of [NewsApi] ("/news.json").
 */
interface NewsItemApi {

    /** Every service message; the answer replaces the stored ones. */
    @retrofit2.http.GET("/service_messages.json")
    fun sync(): Single<JsonNode>

    /** One service message, read by its id for the detail screen. */
    @retrofit2.http.GET("/service_messages/{id}.json")
    fun getNewsItem(@retrofit2.http.Path("id") newsId: Long): Single<JsonNode>
}
