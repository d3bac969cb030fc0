/*
 * Checks that CountLoadTask calls one API path, passes the parsed JSON body once to its
 * ZaldaVikDataSource, and emits whatever count readStatus returns. An OkHttp interceptor records
 * each requested path and answers every call with the same 200 JSON body, so no network is
 * reached. The data source counts the joins array, which gives 2.
 */
package app.jobs

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.SocialAccountApi
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import company.CompanyIdAndGroup
import connection.ZaldaVikDataSource
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class CountLoadTaskTest {
    private val paths = mutableListOf<String>()
    /**
     * Records the encoded path before answering, so the test can check which endpoint was hit and
     * how many times.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        paths.add(chain.request().url.encodedPath)
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"joins":[{"id":1},{"id":2}],"resignations":[]}""".toResponseBody("application/json".toMediaType()))
            .build()
    }.build()
    private val api = ApiProvider(
        Retrofit.Builder().baseUrl("http://test/").client(client).addConverterFactory(JacksonConverterFactory.create()),
        SocialAccountApi::class.java,
        object : ErrorHandler { override fun onError(throwable: Throwable) = Unit })

    @Test
    fun theCountIsWhatTheDataSourceStoresFromTheConnections() {
        val read = mutableListOf<JsonNode>()
        val source = object : ZaldaVikDataSource {
            // Returns the size of joins, so the body's two entries make the task emit 2. The empty
            // resignations array plays no part in this count.
            override fun readStatus(node: JsonNode): Int { read.add(node); return node["joins"].size() }
            override fun writeStatus(activationStatus: String, isActive: Int) = Unit
            override fun getConnection(activationStatus: String): CompanyIdAndGroup? = null
        }

        // awaitDone blocks for up to five seconds while the Single finishes, then assertValue
        // checks that it emitted exactly one value.
        CountLoadTask(UseCaseDispatcher(RequestDelayer()), api, source).getSingle().test().awaitDone(5, TimeUnit.SECONDS).assertValue(2)
        assertEquals(listOf("/people/me/company/connections.json"), paths)
        // One read shows that the task handed a single parsed response to readStatus once.
        assertEquals(1, read.size)
    }
}
