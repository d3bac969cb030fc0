/*
 * Runs EventDetailBySourceLoader over a Retrofit EventApi whose OkHttp interceptor records every
 * request and answers each one with {"id":7}. Its EventRepository records reminder flags and
 * cached snapshots. The inner LoadEventDetailUseCase shares that api and repository, so the reload
 * after joining passes through the same recorder.
 */
package app.di.factory

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.EventApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCaseDispatcher
import app.requirement.ActionLogCategory
import app.requirement.Event
import app.requirement.company.EventRepository
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import core.option.Option
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.EventId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** Joining an event sends where it was joined from, then marks the reminder and reloads the event. */
class EventDetailBySourceLoaderTest {
    /**
     * JUnit makes a new instance for each test, so these lists start empty in each test.
     */
    private val requests = mutableListOf<Request>()
    private val reminders = mutableListOf<Pair<EventId, Boolean>>()
    private val snapshots = mutableListOf<JsonNode>()

    /**
     * Every path gets the same 200 body, so both the join call and the reload succeed.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().also { requests += it }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"id":7}""".toResponseBody("application/json".toMediaType())).build()
    }.build()

    private val api = ApiProvider(
        Retrofit.Builder().baseUrl("http://localhost/").client(client).addConverterFactory(JacksonConverterFactory.create()),
        EventApi::class.java,
        object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        },
    )

    private val repository = object : EventRepository {
        // Never emits, so the test sees the loader's work only through the requests and the
        // recorded calls.
        override fun observeDetail(eventId: EventId): Flowable<Option<Event>> = Flowable.never()
        override fun setLiked(eventId: EventId, isLiked: Boolean) {}
        override fun setWillRemind(eventId: EventId, willRemind: Boolean) { reminders += eventId to willRemind }
        override fun cacheSnapshot(json: JsonNode) { snapshots.add(json) }
    }

    /**
     * The loader and its reload use case run on separate dispatchers, each with its own
     * RequestDelayer.
     */
    private val loader = EventDetailBySourceLoader(
        ScreenStateDispatcher(RequestDelayer()),
        api,
        repository,
        LoadEventDetailUseCase(UseCaseDispatcher(RequestDelayer()), api, repository),
    )

    @Test
    fun joinSendsSourceThenMarksReminderAndReloads() {
        loader.getSingle(EventId(7L), EventDetailBySourceLoader.EventDetailSource.PickUp(ActionLogCategory.SALES))
            .test()
            .await()
            .assertValue(Unit)

        assertEquals("/onair/events/7/participants.json", requests[0].url.encodedPath)
        val body = Buffer().also { requests[0].body!!.writeTo(it) }.readUtf8()
        // The SALES category is written as "sales" under the "source" key.
        assertEquals("""{"source":"sales"}""", body)
        // The reminder flag is set exactly once, to true, for event 7.
        assertEquals(listOf(EventId(7L) to true), reminders)
        assertEquals("/onair/events/7.json", requests[1].url.encodedPath)
        // single() also requires that exactly one snapshot was cached.
        assertTrue(snapshots.single().has("id"))
    }

    @Test
    fun noneSourceSendsEmptyObject() {
        loader.getSingle(EventId(7L), EventDetailBySourceLoader.EventDetailSource.NoneSource).test().await().assertValue(Unit)
        // With no source the body is still sent, as an empty JSON object.
        assertEquals("{}", Buffer().also { requests[0].body!!.writeTo(it) }.readUtf8())
    }
}
