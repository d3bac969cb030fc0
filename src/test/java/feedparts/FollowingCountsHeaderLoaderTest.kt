/*
 * Runs FollowingCountsHeaderLoader.load against an OkHttp interceptor that answers the people and
 * companies summary requests, then checks which requests went out and what counts reached each
 * source's node sink. Both sources share one ScreenStateDispatcher but get their own ApiProvider,
 * and the interceptor writes to one shared request list. The companies answer's status is read
 * from a mutable field at each request, so a test can make that call fail before loading.
 */
package feedparts

import android.app.Application
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.FollowingApi
import app.dispatch5.ScreenStateDispatcher
import app.feed2.SummaryFeedSource
import app.feed2.SummaryFeedSourceAlt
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

/** The home header's reload: both following summaries are fetched and handed to their stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowingCountsHeaderLoaderTest {
    /**
     * Synchronized because the two requests may run on different threads, and compared as a set
     * because their order is not fixed.
     */
    private val requests = java.util.Collections.synchronizedList(mutableListOf<String>())
    private var companiesCode = 200

    private fun builder(): Retrofit.Builder {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            requests += request.method + " " + request.url.encodedPath + "?" + request.url.encodedQuery
            val people = request.url.encodedPath == "/following/people.json"
            val body = if (people) """{"people_count":12,"people":[]}""" else """{"companies_count":3,"companies":[]}"""
            // The people request always answers 200 with a count of 12; any other path answers
            // with a count of 3 and companiesCode as its status.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (people) 200 else companiesCode).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Callbacks run inline instead of being posted to Android's main thread.
        return Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
    }

    private val errors = object : ErrorHandler {
        override fun onError(throwable: Throwable) {}
    }
    private val dispatcher = ScreenStateDispatcher(RequestDelayer())
    private val peopleCounts = mutableListOf<Int>()
    private val companyCounts = mutableListOf<Int>()

    private val loader = FollowingCountsHeaderLoader(
        SummaryFeedSourceAlt(dispatcher, ApiProvider(builder(), FollowingApi::class.java, errors), object : NodeSink {
            override fun insertNode(index: Int, node: JsonNode) {}
            // Each sink records the count field of every node it is given, so one successful load
            // adds exactly one entry per sink.
            override fun addNode(node: JsonNode) { peopleCounts += node["people_count"].asInt() }
            override fun clear() {}
        }),
        SummaryFeedSource(dispatcher, ApiProvider(builder(), FollowingApi::class.java, errors), object : NodeListener {
            override fun insertNode(index: Int, node: JsonNode) {}
            override fun addNode(node: JsonNode) { companyCounts += node["companies_count"].asInt() }
            override fun clear() {}
        })
    )

    @Test
    fun reloadsBothFollowingCounts() {
        loader.load().test().await().assertComplete()
        assertEquals(
            setOf("GET /following/people.json?page=0&per_page=0&sort=desc_date",
                "GET /following/companies.json?page=0&per_page=0&sort=desc_date"),
            requests.toSet()
        )
        assertEquals(listOf(12), peopleCounts)
        assertEquals(listOf(3), companyCounts)
    }

    @Test
    fun aFailedCountStillLetsTheOtherOneLand() {
        companiesCode = 500
        // await returns only on a terminal event, so a load that does not complete here ended in
        // an error; the people count still arrived, but the companies count did not.
        loader.load().test().await().assertNotComplete()
        assertEquals(listOf(12), peopleCounts)
        assertEquals(emptyList<Int>(), companyCounts)
    }
}
