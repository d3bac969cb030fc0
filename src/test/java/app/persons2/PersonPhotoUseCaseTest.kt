/*
 * Runs PersonPhotoUseCase against a Retrofit client whose OkHttp interceptor answers every call
 * with a chosen status code and JSON body, so each test fixes one server outcome. Callbacks run on
 * the thread that completes the call, and each test blocks with await before asserting.
 */
package app.persons2

import android.app.Application
import android.net.Uri
import api.client.ApiException
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.PeopleApi
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import core.option.None
import io.reactivex.rxjava3.exceptions.CompositeException
import core.option.Some
import net.dorviria.domain.person.PersonId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The person's photo URL comes back as Some; a 404 is no photo (None); other errors pass on
 * (onErrorReturn wraps a rethrown error in a CompositeException). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonPhotoUseCaseTest {
    /**
     * Builds a new client for each call, so the status and body belong to that one use case and
     * tests cannot affect each other.
     */
    private fun useCase(code: Int, body: String): PersonPhotoUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("M")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // callbackExecutor with it.run() runs Retrofit callbacks immediately on the completing
        // thread instead of handing them to another executor.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        // The ErrorHandler drops whatever it receives, so nothing it does can change the outcomes
        // checked below.
        val api = ApiProvider(builder, PeopleApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        return PersonPhotoUseCase(UseCaseDispatcher(RequestDelayer()), api)
    }

    @Test
    fun photoUrlIsSome() {
        // The URL is read from person.photo.url in the body and compared as a parsed Uri.
        useCase(200, """{"person":{"photo":{"url":"http://img/p.jpg"}}}""").getSingle(PersonId(3))
            .test().await().assertValue(Some(Uri.parse("http://img/p.jpg")))
    }

    @Test
    fun notFoundIsNone() {
        useCase(404, "{}").getSingle(PersonId(3)).test().await().assertValue(None)
    }

    @Test
    fun otherErrorsPassOn() {
        // Only the first wrapped exception is checked, and it must be the ApiException. Any other
        // entries in the CompositeException are ignored.
        useCase(500, "{}").getSingle(PersonId(3)).test().await()
            .assertError { it is CompositeException && it.exceptions.first() is ApiException }
    }
}
