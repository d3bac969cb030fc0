/*
 * Checks that SummaryFeedSource and SummaryFeedSourceAlt each fetch one following list through
 * FollowingApi, hand the whole parsed JSON object to a node receiver, and complete with Unit. The
 * interceptor records every request path and answers with the body given to provider. One Nodes
 * object serves as both listener and sink, so each test reads back the single node it received.
 */
package app.feed2

import android.app.Application
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.FollowingApi
import app.dispatch5.ScreenStateDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import json.callback.NodeListener
import json.callback.NodeSink
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The fetched first page of followed companies/people is handed to the node receiver, then Unit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryFeedSourceTest {
    /**
     * Paths are kept in request order. JUnit makes a new test instance for each test, so the list
     * starts empty every time.
     */
    private val paths = mutableListOf<String>()

    /**
     * Every request through this provider returns the given body with status 200.
     */
    private fun provider(body: String): ApiProvider<FollowingApi> {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // RxJava3CallAdapterFactory.create() enqueues: callbacks run on OkHttp's thread, not the paused main looper
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        return ApiProvider(builder, FollowingApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
    }

    /**
     * One list backs both receiver interfaces, so either source variant can be tested. insertNode
     * places the node at the given index and throws when that index is past the end.
     */
    private class Nodes : NodeListener, NodeSink {
        val added = mutableListOf<JsonNode>()
        override fun insertNode(index: Int, node: JsonNode) { added.add(index, node) }
        override fun addNode(node: JsonNode) { added.add(node) }
        override fun clear() = added.clear()
    }

    @Test
    fun companiesJsonReachesTheListener() {
        val nodes = Nodes()
        // The companies variant requests companies.json and passes the whole response object, not
        // only the array.
        SummaryFeedSource(ScreenStateDispatcher(RequestDelayer()), provider("""{"companies":[{"id":1}]}"""), nodes)
            .getSingle().test().await().assertValue(Unit)
        assertEquals(listOf("/following/companies.json"), paths)
        // single() also checks that exactly one node arrived.
        assertEquals(1, nodes.added.single()["companies"][0]["id"].asInt())
    }

    @Test
    fun peopleJsonReachesTheSink() {
        val nodes = Nodes()
        // An empty people array still produces one node.
        SummaryFeedSourceAlt(ScreenStateDispatcher(RequestDelayer()), provider("""{"people":[]}"""), nodes)
            .getSingle().test().await().assertValue(Unit)
        assertEquals(listOf("/following/people.json"), paths)
        assertEquals(true, nodes.added.single().has("people"))
    }
}
