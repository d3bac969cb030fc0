/*
 * Runs SkillTagListQuery against an HTTP client whose interceptor answers every request itself
 * with the same empty taggings body. Saving the editor's selected tags must send one PUT with
 * their ids. SkillTagPersonQuery then reloads the signed-in person's taggings with one GET. The
 * reloaded JSON is handed to the repository under that person's id. The reload query is passed
 * into the list query, which is how the save is chained to the reload.
 */
package app.skill.ui

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.GalriLiaApi
import api.client.PeopleApi
import app.dispatch5.UseCaseDispatcher
import app.person2.PersonIdRawValueRepository
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import galrilia.EditingGalriLiaState
import galrilia.PersonSkillTagRepository
import galrilia.SkillTagEditor
import java.util.concurrent.TimeUnit
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The save of the skill tag editor (EditGalriLiaActivity's done button). */
class SkillTagListQueryTest {
    /**
     * Each request as "METHOD path body", trimmed so a bodiless GET has no trailing space.
     */
    private val requests = mutableListOf<String>()
    /**
     * The interceptor records each request and answers it with a 200 carrying an empty taggings
     * list without calling chain.proceed, so no connection is made.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // Writes the request body into an okio Buffer to read it as UTF-8 text; a request without
        // a body counts as empty text.
        val body = request.body?.let { Buffer().also { b -> it.writeTo(b) }.readUtf8() } ?: ""
        requests.add("${request.method} ${request.url.encodedPath} $body".trim())
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"skill_taggings":[]}""".toResponseBody("application/json".toMediaType()))
            .build()
    }.build()
    private val errors = object : ErrorHandler { override fun onError(throwable: Throwable) = Unit }
    /**
     * A fresh builder for each API, sharing the recording client and using a Jackson converter for
     * request and response bodies.
     */
    private fun retrofit() = Retrofit.Builder().baseUrl("http://test/").client(client)
        .addConverterFactory(JacksonConverterFactory.create())

    @Test
    fun theSelectedTagsAreSentThenTheUsersTaggingsAreReloadedAndStored() {
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        // Each call to saveWelroLioJson as (person id, json); the other repository methods are
        // stubs that no assertion checks.
        val saved = mutableListOf<Pair<PersonId, JsonNode>>()
        val taggings = object : PersonSkillTagRepository {
            override fun saveWelroLioJson(personId: PersonId, json: JsonNode) { saved.add(personId to json) }
            override fun getWelroLio(personId: PersonId) = emptyList<SkillTagID>()
            override fun addSkillTag(personId: PersonId, skillTagId: SkillTagID) = Unit
            override fun getWelroLioOfPerson(personId: PersonId) = emptyList<SkillTagID>()
        }
        val me = object : PersonIdRawValueRepository {
            // The signed-in person is 42, which is why the expected reload path is
            // /people/42/skill_taggings.json.
            override val value = 42L
            override fun findValue(): Option<Long> = Some(42L)
        }
        val editor = object : SkillTagEditor {
            override fun setTaggingStates(states: List<Pair<SkillTagID, EditingGalriLiaState>>) = Unit
            // Tags 3 and 7 in this order; the PUT body must list them as [3,7].
            override fun getSkillTagIds() = listOf(SkillTagID(3), SkillTagID(7))
            override fun clear() = Unit
        }
        val reload = SkillTagPersonQuery(dispatcher, ApiProvider(retrofit(), PeopleApi::class.java, errors), me, taggings)
        val query = SkillTagListQuery(dispatcher, ApiProvider(retrofit(), GalriLiaApi::class.java, errors), editor, reload)

        // the reloaded taggings are stored on the main thread, here (no Android looper) the test's own
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        // awaitDone waits up to 5 seconds for the PUT and GET chain to finish; assertValue(Unit)
        // requires exactly one Unit and no error.
        query.getSingle().test().awaitDone(5, TimeUnit.SECONDS).assertValue(Unit)

        // The list order matters: the PUT must come before the GET.
        assertEquals(
            listOf("PUT /public_skill_taggings.json {\"skill_tag_ids\":[3,7]}", "GET /people/42/skill_taggings.json"),
            requests
        )
        // The stored JSON must equal the stub body, compared as parsed trees, with the person id
        // compared by its raw value.
        assertEquals(listOf(42L to ObjectMapper().readTree("""{"skill_taggings":[]}""")), saved.map { it.first.value to it.second })
    }
}
