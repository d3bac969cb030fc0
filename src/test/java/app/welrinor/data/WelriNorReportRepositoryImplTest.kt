/*
 * Runs WelriNorReportRepositoryImpl over an HTTP client that never reaches a network and over the
 * realm provider from the app's component. deleteReport issues a GET for the report, and
 * observeEvents reads back what was stored. fetchReport sends a POST to the watch path and maps
 * 200 and 404 to the two lookup statuses. Each call to repository builds a new client with the
 * given status and body, and the second test relies on data stored through one instance being seen
 * by the next.
 */
package app.welrinor.data

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.EventApi
import app.di.ComponentHolder
import app.syvabex.LookupStatus
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.onAir.report.WelriNorReportId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The event report screens' store: the detail screen's load asks the event API for the report and
 * stores it (a report the server no longer has is dropped from the Realm and the load fails); the
 * archive dialog's watch request answers AVAILABLE, or NOT_FOUND on a 404.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class WelriNorReportRepositoryImplTest {

    /**
     * "METHOD path" for every request across all repositories built in one test.
     */
    private val requests = mutableListOf<String>()
    /**
     * Report 5, which is why every expected path contains /5.
     */
    private val id = WelriNorReportId(5L)

    /**
     * Builds a repository whose every request is answered with the given code and body.
     */
    private fun repository(code: Int, body: String): WelriNorReportRepositoryImpl {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().method + " " + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, EventApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        // The key store is installed first; with lazy application loading on, getApplication then
        // creates the application before the component is read.
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        return WelriNorReportRepositoryImpl(api, ComponentHolder.getComponent().realmProvider())
    }

    @Test
    fun loadsAndStoresTheReport() {
        val repository = repository(200, """{"id": 5, "report_title": "Report"}""")
        // A 200 with the report body must let the load complete.
        repository.deleteReport(id).test().await().assertComplete()
        assertEquals(listOf("GET /onair/event_reports/5.json"), requests)
        // blockingFirst takes the first value the stream emits; getOrNull gives the stored report
        // or null.
        assertEquals("Report", repository.observeEvents(id).blockingFirst().getOrNull()?.title)
    }

    @Test
    fun aReportTheServerNoLongerHasIsDropped() {
        // First stores the report through a 200, then asks again for the same id and gets a 404.
        repository(200, """{"id": 5, "report_title": "Report"}""").deleteReport(id).test().await().assertComplete()
        val repository = repository(404, "{}")
        // After the 404 the load must not complete.
        repository.deleteReport(id).test().await().assertNotComplete()
        // The previously stored report is expected to be gone.
        assertEquals(null, repository.observeEvents(id).blockingFirst().getOrNull())
    }

    @Test
    fun watchingAnswersWhetherTheArchiveIsThere() {
        // values().single() requires exactly one status from each call.
        assertEquals(LookupStatus.AVAILABLE, repository(200, "{}").fetchReport(id).test().await().values().single())
        assertEquals(LookupStatus.NOT_FOUND, repository(404, "{}").fetchReport(id).test().await().values().single())
        // Both calls post to the same watch path whatever status comes back.
        assertEquals(listOf("POST /onair/event_reports/5/watch.json", "POST /onair/event_reports/5/watch.json"), requests)
    }
}
