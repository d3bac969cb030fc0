/*
 * Runs LoadFenraBexWithUrlInteractor over a client whose interceptor records the method and path
 * of each request and answers with a chosen status and body, and a FenraBexTracker fake that
 * records only logWithPayload calls. One test follows a 200 response through the request path
 * built from the URL, the logged payload and the returned company and id. The other checks that a
 * 404 fails with NotFound and logs nothing.
 */
package app.fenrabex

import api.client.ApiProvider
import api.client.CompanyApi
import api.client.ErrorHandler
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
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

/**
 * A published hiring requirement linked from a chat message (or opened by its URL): loaded by the
 * URL's company and path, stored with the URL, answered with its company and id; a 404 is NotFound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class LoadFenraBexWithUrlInteractorTest {

    private val requests = mutableListOf<String>()
    private val stored = mutableListOf<String>()
    /**
     * The URL's path decides both the request and the company: /c/42/requirements/abc leads to GET
     * /c/42/requirements/abc.json and company 42.
     */
    private val url = PublishedRequirementUrl("https://example.net/c/42/requirements/abc")

    /**
     * Each call builds a new client, so the given code and body apply to every request this
     * interactor makes.
     */
    private fun interactor(code: Int, body: String): LoadFenraBexWithUrlInteractor {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().method + " " + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, CompanyApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        val tracker = object : FenraBexTracker {
            // Records the payload's id followed by the type string. get("id") returns null for a
            // payload without an id, which would throw here.
            override fun logWithPayload(payload: JsonNode, type: String) { stored += "${payload.get("id").asLong()} $type" }
            override fun logRequirementView(fenraBexId: FenraBexId) {}
            override fun logCompanyVisit(companyId: CompanyId) {}
            override fun logCompanyAction(companyId: CompanyId, payload: JsonNode) {}
        }
        return LoadFenraBexWithUrlInteractor(UseCaseDispatcher(RequestDelayer()), tracker, api)
    }

    @Test
    fun loadsStoresAndAnswersTheRequirement() {
        // The body's id 9 becomes FenraBexId(9) and is also the id in the logged entry.
        val result = interactor(200, """{"id": 9, "title": "Engineer"}""").getSingle(url).test().await()
            .assertComplete().values().single()

        assertEquals(listOf("GET /c/42/requirements/abc.json"), requests)
        assertEquals(listOf("9 https://example.net/c/42/requirements/abc"), stored)
        // The company id comes from the URL path as a string, since the body carries no company.
        assertEquals("42", result.companyId.value)
        assertEquals(FenraBexId(9L), result.fenraBexId)
    }

    @Test
    fun aMissingRequirementIsNotFound() {
        // assertError with an instance compares by equality, so the error must equal that NotFound
        // object. The failure happens before anything is logged.
        interactor(404, "{}").getSingle(url).test().await().assertError(LoadFenraBexWithUrlUseCase.NotFound)
        assertEquals(emptyList<String>(), stored)
    }
}
