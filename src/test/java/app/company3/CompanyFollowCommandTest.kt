/*
 * Drives CompanyFollowCommand against a fake HTTP layer: an OkHttp interceptor records each
 * request's method and path and answers all of them with one company JSON, and Retrofit builds
 * CompanyApi over that client. The repository fake stores the name from whatever JSON
 * updateCompany receives in a map that the data source also reads. The test takes the first
 * Success result as a String and checks it and the request order.
 */
package app.company3

import android.os.Looper
import api.client.ApiProvider
import api.client.CompanyApi
import api.client.ErrorHandler
import app.company.vp.CompanyDataSource
import app.company.vp.CompanyRepository
import app.company.vp.RecommendType
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCase
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Single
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reactive.observeEvents
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Following a company from its page: the use case's success carries the company's name, which
 * CompanyDetailActivity's toast reads as a String (it ended with Unit, and the toast's cast threw).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CompanyFollowCommandTest {

    @Test
    fun aFollowSucceedsWithTheCompanyName() {
        val requests = mutableListOf<String>()
        // No request leaves the process; every call, whatever its path, gets this 200 body, so
        // both the follow POST and the company GET read the name Acme.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().method + " " + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("x")
                .body("{\"company_profile\": {\"id\": \"c1\", \"name\": \"Acme\"}}".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The callback executor runs callbacks inline on the thread that delivers them.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, CompanyApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        // Shared by both fakes below; only updateCompany writes it, so the data source has a name
        // only after something calls updateCompany with the company JSON.
        val names = mutableMapOf<CompanyId, String>()
        val companies = object : CompanyRepository {
            override fun updateCompany(companyId: CompanyId, companyViewModel: JsonNode, onlyId: Boolean) {
                // Jackson's path returns a missing node rather than null, so a body without these
                // fields stores an empty string.
                names[companyId] = companyViewModel.path("company_profile").path("name").asText()
            }
            override fun getCompanyName(companyId: CompanyId?): String? = names[companyId]
        }
        val dataSource = object : CompanyDataSource {
            override fun applyJson(json: JsonNode) {}
            override fun clear() {}
            override fun getCompanyName(companyId: CompanyId?): String? = names[companyId]
        }
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        // Succeeds at once with Unit and sends no request, so both recorded calls come from the
        // command and its loader.
        val followedCompanies = object : SingleUseCase<Unit> {
            override val scope = dispatcher
            override fun getSingle(): Single<Unit> = Single.just(Unit)
        }
        val follow = CompanyFollowCommand(
            dispatcher, api, CompanyFollowersLoader(dispatcher, api, companies), followedCompanies, dataSource
        )
        // Subscribed before execute so the first event is not missed; the cast fails the stream if
        // a Success result is not a String.
        val results = follow.observeEvents()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .map { (it as UseCase.UseCaseEvent.Success<*>).result as String }
            .test()

        follow.execute(CompanyId("c1"), RecommendType.OTHERS)
        results.awaitCount(1)
        // Runs whatever is queued on Robolectric's main looper before the values are checked.
        shadowOf(Looper.getMainLooper()).idle()

        results.assertValues("Acme")
        // The follow POST comes first, and the company GET that supplies the name comes second.
        assertEquals(listOf("POST /c/c1/follow.json", "GET /c/c1.json"), requests)
    }
}
