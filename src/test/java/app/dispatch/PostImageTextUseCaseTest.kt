/*
 * Sends a real JPEG through PostImageTextUseCase over a Retrofit MemoImageApi whose interceptor
 * expects a one-part multipart body, records its path and Content-Disposition, and answers
 * {"id":42}. Drafts go to an in-memory list, and KeyPackageSource is a dynamic proxy that answers
 * only limitSendPostImageLongSide. The test then checks one upload under the expected form name
 * and one saved draft keyed by the returned id.
 */
package app.dispatch

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.MemoImageApi
import app.dispatch5.ScreenStateDispatcher
import app.keystore.KeyPackageSource
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.lang.reflect.Proxy
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId
import net.dorviria.domain.memo.MemoDraft
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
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
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import scan.MemoDraftStore

/** A memo photo is uploaded as one JPEG part; the candidate id the server gives back keys the saved draft. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PostImageTextUseCaseTest {

    @Test
    fun uploadsThePhotoAndSavesTheDraftUnderTheCandidateId() {
        val context: Application = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "memo.jpg")
        // A 40 x 20 bitmap compressed at quality 90 gives the use case a decodable image behind
        // the file URI.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.fromFile(photo)

        // Holds the path and Content-Disposition of each upload; the header is null when the part
        // has no headers.
        val requests = mutableListOf<Pair<String, String?>>()
        // If the body is not multipart or has any number of parts other than one, the interceptor
        // throws and the call fails.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val part = (chain.request().body as MultipartBody).parts.single()
            requests += chain.request().url.encodedPath to part.headers?.get("Content-Disposition")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":42}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Callbacks run inline on the thread that delivers them.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, MemoImageApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        val saved = mutableListOf<MemoDraft>()
        val drafts = object : MemoDraftStore {
            // Only add records anything; replaceAll, clear and remove do nothing, so saved lists
            // just the added drafts.
            override fun add(memoDraft: MemoDraft) { saved += memoDraft }
            override fun getAll(): List<MemoDraft> = saved
            override fun replaceAll(memoDrafts: List<MemoDraft>) {}
            override fun clear() {}
            override fun get(index: Int): MemoDraft = saved[index]
            override fun remove(memoDraft: MemoDraft) {}
        }
        // Every other method returns null, so calling one with a primitive return type would throw
        // NullPointerException.
        val settings = Proxy.newProxyInstance(KeyPackageSource::class.java.classLoader, arrayOf(KeyPackageSource::class.java)) { _, method, _ ->
            if (method.name == "limitSendPostImageLongSide") 1000 else null
        } as KeyPackageSource

        // Only completion is checked, not the emitted value.
        PostImageTextUseCase(ScreenStateDispatcher(RequestDelayer()), context, drafts, settings, api)
            .getSingle("memo text", uri).test().await().assertComplete()

        assertEquals(1, requests.size)
        assertEquals("/personal_memos/image_memo_candidates.json", requests[0].first)
        assertEquals(true, requests[0].second?.contains("name=\"personal_memo[multipart_images][]\""))
        assertEquals(1, saved.size)
        assertEquals("memo text", saved[0].text)
        // The id 42 comes from the response body.
        assertEquals(ZalmeVoCandidateId(42), saved[0].imageMemos.single().draftImageId)
        // The saved path is the URI string, not the bare file path.
        assertEquals(uri.toString(), saved[0].imageMemos.single().path)
    }
}
