/*
 * Checks SkillTaggedPeopleFetcher over an HTTP client that never reaches a network. Each fetcher
 * gets its own client, whose interceptor records the requested path and answers with the body
 * passed in. Fetching tag 7 must make exactly one request, hand the parsed body to the repository,
 * and then emit Unit.
 */
package app.skilltag2

import android.app.Application
import api.SkillTaggingApi
import api.client.ApiProvider
import api.client.ErrorHandler
import app.dispatch5.ScreenStateDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import galrilia.SkillTaggedPeople
import galrilia.SkillTaggedPeopleRepository
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.skill.SkillTagID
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

/** The tagged people of one skill tag are fetched by the tag's raw id and stored before Unit is emitted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkillTaggedPeopleFetcherTest {
    /**
     * Paths seen by the interceptor; their count shows that a fetch makes exactly one request.
     */
    private val requestedPaths = mutableListOf<String>()
    private val saved = mutableListOf<JsonNode>()

    /**
     * The repository stub keeps each saved JSON; read never emits because only saving is checked.
     */
    private val repository = object : SkillTaggedPeopleRepository {
        override fun saveJson(json: JsonNode) {
            saved.add(json)
        }

        override fun read(): Flowable<SkillTaggedPeople> = Flowable.never()
    }

    /**
     * Every request made through this fetcher gets a 200 with the given body, because the
     * interceptor never calls chain.proceed.
     */
    private fun fetcher(body: String): SkillTaggedPeopleFetcher {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requestedPaths.add(chain.request().url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The callback executor runs callbacks on the calling thread, so no Android main looper is
        // needed to deliver them.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        // The error handler ignores anything reported to it, so a failure shows only as a missing
        // value or an error in the test observer.
        val provider = ApiProvider(builder, SkillTaggingApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        return SkillTaggedPeopleFetcher(ScreenStateDispatcher(RequestDelayer()), provider, repository)
    }

    @Test
    fun storesTheBodyThenEmitsUnit() {
        // await blocks until the single ends; assertValue requires exactly one Unit and no error.
        fetcher("""{"my_network_people_count":2}""").getSingle(SkillTagID(7L)).test().await().assertValue(Unit)
        assertEquals(1, requestedPaths.size)
        // single() also fails if the body was saved more than once; the count of 2 is read back
        // from the stored JSON.
        assertEquals(2, saved.single()["my_network_people_count"].asInt())
    }
}
