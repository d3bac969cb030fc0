/*
 * Checks PersonTagQuery (share) and PersonLinkQuery (unshare) against a Retrofit PeopleApi whose
 * interceptor answers "{}" and records each request's method and path. Flag updates go to a
 * PersonWriteApi that records them, and the team id is fixed at 5. Share must send one POST to
 * person 7's shared_contact path and set the flag true. Unshare must send one DELETE to the same
 * path and set it false. JUnit builds a new instance for each test, so requests and flags start
 * empty every time.
 */
package person.query

import android.app.Application
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.PeopleApi
import app.company.vp.TeamIdProvider
import app.dispatch5.ScreenStateDispatcher
import app.person.api.PersonWriteApi
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.company.team.TeamId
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

/** Sharing posts and unsharing deletes the team's shared contact, then the local flag follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedContactQueriesTest {
    private val requests = mutableListOf<String>()
    private val flags = mutableListOf<Pair<Long, Boolean>>()

    private val api: ApiProvider<PeopleApi> = run {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().method + " " + chain.request().url.encodedPath
            // Every endpoint gets 200 with an empty object, so the queries' result cannot depend
            // on what the response holds.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The inline callback executor keeps Retrofit callbacks on the calling thread.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        ApiProvider(builder, PeopleApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
    }

    private val writeApi = object : PersonWriteApi {
        override fun updateFlag(personId: PersonId, value: Boolean) {
            flags += personId.value to value
        }
        override fun updateProfile(personId: PersonId, profile: JsonNode) {}
        override fun removePerson(personId: PersonId) {}
    }

    private val team = object : TeamIdProvider {
        // This id is the "5" in the expected "/team_network/5/" paths.
        override fun get() = TeamId(5)
    }

    private val dispatcher = ScreenStateDispatcher(RequestDelayer())

    @Test
    fun shareCreatesSharedContactAndSetsFlag() {
        // assertValue(Unit) requires exactly one emitted value, equal to Unit.
        PersonTagQuery(dispatcher, writeApi, api, team).getSingle(PersonId(7)).test().await().assertValue(Unit)
        assertEquals(listOf("POST /team_network/5/people/7/shared_contact.json"), requests)
        assertEquals(listOf(7L to true), flags)
    }

    @Test
    fun unshareDeletesSharedContactAndClearsFlag() {
        // The argument order differs from PersonTagQuery: the people API comes before the write
        // API here.
        PersonLinkQuery(dispatcher, api, writeApi, team).getSingle(PersonId(7)).test().await().assertValue(Unit)
        assertEquals(listOf("DELETE /team_network/5/people/7/shared_contact.json"), requests)
        assertEquals(listOf(7L to false), flags)
    }
}
