/*
 * Runs the entry use case against a Retrofit API whose OkHttp client never reaches a network. An
 * interceptor records each request's method and path and answers with a fixed status code and an
 * empty JSON object. The tests check the posted path for a 200 answer and the ClosedFenraBexError
 * for a 400 answer.
 */
package net.dorviria.component.companyDetail.domain.usecase

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.HiringApi
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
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

/** Applying to a hiring requirement: the entry is posted; a 400 answer means the posting is closed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class EntryFenraBexUseCaseTest {

    /**
     * Filled by the interceptor in call order. JUnit makes a fresh test instance per test, so each
     * test starts with an empty list.
     */
    private val requests = mutableListOf<String>()

    private fun useCase(code: Int): EntryFenraBexUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().method + " " + chain.request().url.encodedPath
            // Every call gets the same code, with the body {} so the Jackson converter has JSON to
            // read.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The callback executor runs each callback on the calling thread.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        // The error handler and the tracker do nothing, so the recorded request is the only side
        // effect seen.
        val api = ApiProvider(builder, HiringApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        val tracker = object : FenraBexTracker {
            override fun logWithPayload(payload: JsonNode, type: String) {}
            override fun logRequirementView(fenraBexId: FenraBexId) {}
            override fun logCompanyVisit(companyId: CompanyId) {}
            override fun logCompanyAction(companyId: CompanyId, payload: JsonNode) {}
        }
        return EntryFenraBexUseCase(UseCaseDispatcher(RequestDelayer()), tracker, api)
    }

    @Test
    fun postsTheEntry() {
        useCase(200).getSingle(CompanyId("c1"), FenraBexId(42)).test().await().assertValue(Unit)

        // Company c1 and requirement 42 both land in the path, and exactly one request was made.
        assertEquals(listOf("POST /hiring/companies/c1/requirements/42/entries"), requests)
    }

    @Test
    fun aClosedPostingFailsWithClosedFenraBexError() {
        useCase(400).getSingle(CompanyId("c1"), FenraBexId(42)).test().await()
            .assertError(EntryFenraBexUseCase.ClosedFenraBexError::class.java)
    }
}
