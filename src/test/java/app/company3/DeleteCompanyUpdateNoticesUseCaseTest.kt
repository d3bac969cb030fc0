/*
 * Runs DeleteCompanyUpdateNoticesUseCase for company c1 against an OkHttp interceptor that records
 * each request and answers "{}". Its repository is backed by an ordered notice map: it hands out
 * one notice of the company at a time and forgets it once marked read. The expected result
 * therefore needs one DELETE per c1 notice until the lookup returns null.
 */
package app.company3

import api.client.ApiProvider
import api.client.CompanyUpdateNoticeApi
import api.client.ErrorHandler
import app.company.vp.CompanyUpdateRepository
import app.company.vp.UpdateId
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.company.CompanyId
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

/** Opening a company page deletes that company's update notices, on the server and locally. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DeleteCompanyUpdateNoticesUseCaseTest {

    /**
     * Each entry is "METHOD path"; JUnit gives every test a fresh instance, so the list starts
     * empty.
     */
    private val requests = mutableListOf<String>()

    /** Notice id -> company id. */
    private val notices = linkedMapOf(5L to "c1", 7L to "c1", 9L to "c2")

    private val repository = object : CompanyUpdateRepository {
        override fun applyJson(json: JsonNode) {}
        // Walks the map in insertion order: for c1 it gives 5, then 7, then null once both are
        // removed.
        override fun findLatestUpdateId(companyId: CompanyId): UpdateId? =
            notices.entries.firstOrNull { it.value == companyId.value }?.let { UpdateId(it.key) }
        override fun markUpdateRead(updateId: UpdateId) {
            // Without this removal the lookup would keep returning the same id.
            notices.remove(updateId.value)
        }
    }

    @Test
    fun deletesEveryNoticeOfTheCompanyOnly() {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().method + " " + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("x")
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, CompanyUpdateNoticeApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })

        // await blocks until the Single finishes, and its only value must be Unit.
        DeleteCompanyUpdateNoticesUseCase(UseCaseDispatcher(RequestDelayer()), api, repository)
            .getSingle(CompanyId("c1")).test().await().assertValue(Unit)

        // One DELETE per c1 notice, in map order, and none for c2.
        assertEquals(listOf("DELETE /company_update_notices/5.json", "DELETE /company_update_notices/7.json"), requests)
        // Only c2's notice 9 is left.
        assertEquals(mapOf(9L to "c2"), notices)
    }
}
