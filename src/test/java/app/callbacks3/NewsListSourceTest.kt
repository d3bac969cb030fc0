package app.callbacks3

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.NewsApi
import api.client.SmartDeviceApi
import app.dispatch5.ScreenStateDispatcher
import app.di.ComponentHolder
import app.news.NewsItemList2
import app.webview.RequestDelayer
import badge.FeedPostStateRepository
import badge.UnreadBadgeCounts
import badge.UnreadBadgeCountsListener
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.app.DeviceKeyStore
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
import usecase.FeedPostStateProvider

/** The news tab's load: the fetched news (both filter modes) replace the ones stored in Realm, and the tab's list reads them back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class NewsListSourceTest {
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val mode = request.url.queryParameter("request")
        val news = """{"news":{"id":"$mode","kind":801,"display_items":{"title":"news $mode"},"created_at":"2026-01-0${if (mode == "only") 2 else 3}T00:00:00+09:00","updated_at":"2026-01-02T00:00:00+09:00","announced_at":"2026-01-02T00:00:00+09:00"}}"""
        val body = if (request.url.encodedPath == "/news.json") """{"latest_read_at":"2026-01-01T00:00:00+09:00","news":[$news]}""" else """{"feed":0,"news":0,"service_message":0,"talk":0}"""
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    private fun <T> api(type: Class<T>) = ApiProvider(
        Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper())),
        type, object : ErrorHandler { override fun onError(throwable: Throwable) {} }
    )

    @Test
    fun theFetchedNewsAreStoredAndListed() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val realm = ComponentHolder.getComponent().realmProvider()
        val dispatcher = ScreenStateDispatcher(RequestDelayer())
        val badges = object : UnreadBadgeCountsListener { override fun onUnreadBadgeCounts(counts: UnreadBadgeCounts) {} }
        val source = NewsListSource(
            dispatcher, api(NewsApi::class.java), realm,
            FeedPostStateProvider(dispatcher, api(SmartDeviceApi::class.java), badges, FeedPostStateRepository())
        )
        repeat(2) { source.getSingle(true).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertValue { it.size == 2 } }
        assertEquals(listOf("news except", "news only"), NewsItemList2(realm).map { it.title })
    }
}
