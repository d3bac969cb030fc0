/*
 * Runs PersonFetchRemote against a Retrofit PersonApi whose OkHttp interceptor answers every call
 * locally with a canned timeline JSON and records the path and query. The store fake records the
 * person, the cursor read from the stored JSON, and the isLinked flag. The KeyPackageSource proxy
 * supplies only the reload limit. The test expects one request with limit 20 and no cursor, and
 * one update carrying the response's cursor.
 */
package person

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.PersonApi
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.person2.PersonRemoteStore
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.lang.reflect.Proxy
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

/** Reloading a person's timeline asks for the first page (no cursor) and stores it replacing the old one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PersonFetchRemoteTest {

    @Test
    fun reloadFetchesTheFirstPageAndReplacesTheStoredTimeline() {
        val requests = mutableListOf<String>()
        // The interceptor never calls proceed, so no connection is opened and every request gets
        // status 200 with the same body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().url.encodedPath + "?" + chain.request().url.encodedQuery
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"timeline":[],"cursor":"c2"}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The inline callback executor keeps Retrofit callbacks on the calling thread instead of
        // posting them elsewhere.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, PersonApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        val stored = mutableListOf<Triple<PersonId, String, Boolean>>()
        val store = object : PersonRemoteStore {
            override fun getDisplayName(personId: PersonId): String? = null
            override fun update(personId: PersonId, json: JsonNode, isLinked: Boolean) {
                stored += Triple(personId, json["cursor"].asText(), isLinked)
            }
        }
        // Only limitReloadTimelineCount is answered, and its value 20 becomes the limit=20 query.
        // Any other method returns null, which throws if that method returns a primitive.
        val settings = Proxy.newProxyInstance(KeyPackageSource::class.java.classLoader, arrayOf(KeyPackageSource::class.java)) { _, method, _ ->
            if (method.name == "limitReloadTimelineCount") 20 else null
        } as KeyPackageSource

        // test().await() blocks until the single ends, so the interceptor and the store have both
        // run before the assertions.
        PersonFetchRemote(PersonId(7), UseCaseDispatcher(RequestDelayer()), api, store, settings).getSingle().test().await()

        // One request, with only a limit and no cursor parameter: the first page.
        assertEquals(listOf("/p/7/timeline.json?limit=20"), requests)
        assertEquals(1, stored.size)
        assertEquals(7L, stored[0].first.value)
        // "c2" comes from the canned response body, which shows that the stored JSON is the
        // response itself.
        assertEquals("c2", stored[0].second)
        assertEquals(true, stored[0].third)
    }
}
