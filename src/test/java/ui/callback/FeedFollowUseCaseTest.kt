/*
 * Tests the feed's follow and unfollow use cases against an OkHttp interceptor that answers every
 * request locally and records each one as its method plus path. A follow or unfollow is expected
 * to send its request to /p/{id}/follow.json, then set the person's linked flag through
 * PersonLinkStateUpdater, then reload the followed people through SummaryFeedSourceAlt, whose
 * nodes land in a local list. A failed follow must stop after the first request. The recording
 * lists are instance fields, so each test starts from empty ones.
 */
package ui.callback

import android.app.Application
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.FollowingApi
import api.client.PersonApi
import app.dispatch5.ScreenStateDispatcher
import app.feed2.SummaryFeedSourceAlt
import app.person2.PersonLinkStateUpdater
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import json.callback.NodeSink
import net.dorviria.domain.person.PersonId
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

/** Following/unfollowing a person from the feed: the API call, then the local flag and the followed-people reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedFollowUseCaseTest {
    private val requests = mutableListOf<String>()
    private val flags = mutableListOf<Pair<Long, Boolean>>()
    private val reloaded = mutableListOf<JsonNode>()
    /**
     * This status is answered for the follow path only; every other path gets 200.
     */
    private var followCode = 200

    private fun builder(): Retrofit.Builder {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            requests += request.method + " " + request.url.encodedPath
            // For example, with followCode = 500 the POST to /p/7/follow.json fails while a later
            // GET would still get 200. That lets failedFollowChangesNothing show that no reload is
            // sent.
            val code = if (request.url.encodedPath.endsWith("/follow.json")) followCode else 200
            // The followed-people path gets an empty people array; every other path gets an empty
            // object.
            val body = if (request.url.encodedPath == "/following/people.json") """{"people":[]}""" else "{}"
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // callbackExecutor runs Retrofit callbacks at once on the thread that delivers them,
        // rather than posting them to the Android main thread.
        return Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
    }

    private val errors = object : ErrorHandler {
        override fun onError(throwable: Throwable) {}
    }
    private val dispatcher = ScreenStateDispatcher(RequestDelayer())
    private val personApi = ApiProvider(builder(), PersonApi::class.java, errors)
    private val flagStore = object : PersonLinkStateUpdater {
        override fun setLinked(personId: PersonId, isLinked: Boolean) { flags += personId.value to isLinked }
    }
    private val followingPeople = SummaryFeedSourceAlt(dispatcher, ApiProvider(builder(), FollowingApi::class.java, errors),
        object : NodeSink {
            override fun insertNode(index: Int, node: JsonNode) { reloaded.add(index, node) }
            override fun addNode(node: JsonNode) { reloaded.add(node) }
            override fun clear() = reloaded.clear()
        })

    @Test
    fun followSetsTheFlagAndReloadsFollowedPeople() {
        FeedFollowUseCase(dispatcher, personApi, flagStore, followingPeople)
            .getSingle(PersonId(7)).test().await().assertValue(Unit)
        assertEquals(listOf("POST /p/7/follow.json", "GET /following/people.json"), requests)
        assertEquals(listOf(7L to true), flags)
        // One node is expected although the answered people array is empty, so it cannot be one of
        // the array's entries.
        assertEquals(1, reloaded.size)
    }

    @Test
    fun unfollowClearsTheFlag() {
        FeedUnfollowUseCase(dispatcher, personApi, flagStore, followingPeople)
            .getSingle(PersonId(7)).test().await().assertValue(Unit)
        assertEquals(listOf("DELETE /p/7/follow.json", "GET /following/people.json"), requests)
        assertEquals(listOf(7L to false), flags)
    }

    @Test
    fun failedFollowChangesNothing() {
        followCode = 500
        // The 500 should end the Single without a value; the asserts that follow check that
        // neither the flag step nor the reload step ran.
        FeedFollowUseCase(dispatcher, personApi, flagStore, followingPeople)
            .getSingle(PersonId(7)).test().await().assertNoValues()
        assertEquals(listOf("POST /p/7/follow.json"), requests)
        assertEquals(emptyList<Pair<Long, Boolean>>(), flags)
    }
}
