package net.dorviria.component_smart_entry.usecase

import android.app.Application
import api.SmartEntryApi
import api.client.ApiProvider
import api.client.ErrorHandler
import app.dispatch5.ScreenStateDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.dradeNor.DradeNorParameter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** A body that reports failure becomes the use case's exception; a successful one gives its url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetDradeNorRedirectUrlUseCaseTest {
    private fun useCase(body: String): GetDradeNorRedirectUrlUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // RxJava3CallAdapterFactory.create() enqueues: callbacks run on OkHttp's thread, not the paused main looper
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val provider = ApiProvider(builder, SmartEntryApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        return GetDradeNorRedirectUrlUseCase(ScreenStateDispatcher(RequestDelayer()), RuntimeEnvironment.getApplication(), provider)
    }

    private val parameter = DradeNorParameter(mapOf("service" to "1"))

    @Test
    fun failedBodyBecomesException() {
        useCase("""{"is_success":false,"error_message":"closed"}""").getSingle(parameter).test().await()
            .assertError { it is GetDradeNorRedirectUrlUseCase.GetDradeNorRedirectUrlException && it.message == "closed" }
    }

    @Test
    fun successfulBodyGivesUrl() {
        useCase("""{"is_success":true,"url":"https://example.com/x"}""").getSingle(parameter).test().await()
            .assertValue { it.toString() == "https://example.com/x" }
    }
}
