/*
 * Checks CompanyLoadTask together with CompanyMemberLoader over an HTTP client that never reaches
 * a network and a recording CompanySource. The same source object is given to both the loader and
 * the task. With an own company id, one request must go to that company's employees path, and the
 * source must receive the id, a JSON node and a position. With None the task must complete without
 * any request or store.
 */
package app.tasks

import api.client.ApiProvider
import api.client.CompanyApi
import api.client.ErrorHandler
import app.company3.CompanyMemberLoader
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import company.source.CompanySource
import core.option.None
import core.option.Option
import core.option.Some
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

/** The company tab's colleague load: the own company's people are fetched and stored; without a company nothing is asked. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CompanyLoadTaskTest {

    /**
     * Encoded paths of every request made.
     */
    private val requests = mutableListOf<String>()
    /**
     * Each updateCompanyInfo call as (company id, child count of the JSON passed, position).
     */
    private val stored = mutableListOf<Triple<String, Int, Int>>()

    private fun task(ownCompany: Option<CompanyId>): CompanyLoadTask {
        // Every request is answered with two employees and an employees_count of 5.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"employees":[{"id":1},{"id":2}],"employees_count":5}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The callback executor runs callbacks on the calling thread.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, CompanyApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        // The company is fixed for each test; deleteCompany does nothing because neither test
        // expects a deletion.
        val source = object : CompanySource {
            override val company: Option<CompanyId> = ownCompany
            override fun updateCompanyInfo(companyId: CompanyId, json: JsonNode, position: Int) {
                // json.size() counts the children of whatever node the loader passes in.
                stored += Triple(companyId.value, json.size(), position)
            }
            override fun deleteCompany(companyId: CompanyId) {}
        }
        // One dispatcher is shared by the task and the loader.
        val scope = UseCaseDispatcher(RequestDelayer())
        return CompanyLoadTask(scope, CompanyMemberLoader(scope, api, source), source)
    }

    @Test
    fun loadsAndStoresTheOwnCompanysPeople() {
        // await blocks until the task ends; assertComplete requires completion without an error.
        task(Some(CompanyId("c9"))).getSingle().test().await().assertComplete()

        // The company id c9 must appear in the path /c/c9/employees.json.
        assertEquals(listOf("/c/c9/employees.json"), requests)
        // 2 is the child count of the stored node, and 5 is the position, matching employees_count
        // in the body.
        assertEquals(listOf(Triple("c9", 2, 5)), stored)
    }

    @Test
    fun withoutAnOwnCompanyNothingIsRequested() {
        // With no own company the task must still complete without an error.
        task(None).getSingle().test().await().assertComplete()

        assertEquals(emptyList<String>(), requests)
        assertEquals(emptyList<Triple<String, Int, Int>>(), stored)
    }
}
