package app.callbacks3

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.NewsApi
import api.client.SmartDeviceApi
import app.dispatch5.ScreenStateDispatcher
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.webview.RequestDelayer
import badge.FeedPostStateRepository
import badge.UnreadBadgeCounts
import badge.UnreadBadgeCountsListener
import com.fasterxml.jackson.databind.ObjectMapper
import io.realm.Realm
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import usecase.FeedPostStateProvider

/** The news tab's load: the fetched news (both filter modes) replace the stored ones that the list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NewsListSourceTest {
    private val written = mutableListOf<Any>()

    private val realm = object : RealmProvider {
        override fun writeTransaction(transaction: RealmQueries.(Realm) -> Unit) { written += transaction }
        override fun getDefaultRealm(): Realm = throw UnsupportedOperationException()
        override fun hasError() = false
        override fun <R> readQuery(query: RealmQueries.(Realm) -> R): R = throw UnsupportedOperationException()
        override fun deleteRealmFile() {}
        override fun observeRealm(doOnSubscribe: RealmQueries.(Realm) -> Unit, doFinally: () -> Unit) = throw UnsupportedOperationException()
        override fun executeTransaction(transaction: Realm.Transaction) = throw UnsupportedOperationException()
        override fun getQueries(): RealmQueries = throw UnsupportedOperationException()
        override fun clearAll() {}
    }

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val body = if (request.url.encodedPath == "/news.json") """{"latest_read_at":"2026-01-01T00:00:00+09:00","news":[]}""" else """{"feed":0,"news":0,"service_message":0,"talk":0}"""
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    private fun <T> api(type: Class<T>) = ApiProvider(
        Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper())),
        type, object : ErrorHandler { override fun onError(throwable: Throwable) {} }
    )

    @Test
    fun theFetchedNewsReplaceTheStoredOnes() {
        val dispatcher = ScreenStateDispatcher(RequestDelayer())
        val badges = object : UnreadBadgeCountsListener { override fun onUnreadBadgeCounts(counts: UnreadBadgeCounts) {} }
        val source = NewsListSource(
            dispatcher, api(NewsApi::class.java), realm,
            FeedPostStateProvider(dispatcher, api(SmartDeviceApi::class.java), badges, FeedPostStateRepository())
        )
        source.getSingle(true).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertValue(emptyList())
        assertEquals(1, written.size)
        assertTrue(written[0] is ReplaceNewsItemsTransaction)
    }
}
