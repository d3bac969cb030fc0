/*
 * Drives PostMentionCreator through a Retrofit client whose interceptor records each request as
 * method, path and URL-decoded form body. It replies with a fixed comment JSON under a status code
 * the test can change. The interceptor reads the mutable code field on every call, so setting it
 * before getSingle changes the reply. The RealmProvider counts writeTransaction calls and throws
 * from every read, so a test passes only if the creator stores through writeTransaction and never
 * reads.
 */
package app.post.action

import android.app.Application
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.PostApi
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import io.realm.Realm
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionString
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Posting a comment from the post detail screen: the message and its mentions go to the post's
 * comments, and the answer is stored (the Realm write itself is not run here: no Realm under the JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostMentionCreatorTest {
    private val requests = mutableListOf<String>()
    private var code = 200
    private var writes = 0

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // Writes the body into a Buffer to read it as UTF-8, and a request without a body reads as
        // an empty string.
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        // Decoding the form body turns encoded brackets and spaces back into plain text, so the
        // expected request string below can be written readably.
        requests += request.method + " " + request.url.encodedPath + " " + java.net.URLDecoder.decode(body, "UTF-8")
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("x")
            .body("""{"comment":{"id":"c1","message":"hi"}}""".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val postApi = ApiProvider(
        Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper())),
        PostApi::class.java,
        object : ErrorHandler { override fun onError(throwable: Throwable) {} }
    )
    private val realm = object : RealmProvider {
        // Only counts calls and never runs the transaction, so no Realm instance is needed.
        override fun writeTransaction(transaction: RealmQueries.(Realm) -> Unit) { writes++ }
        override fun getDefaultRealm(): Realm = throw UnsupportedOperationException()
        override fun hasError() = false
        // Reads throw, so any read by the creator would fail the test.
        override fun <R> readQuery(query: RealmQueries.(Realm) -> R): R = throw UnsupportedOperationException()
        override fun deleteRealmFile() {}
        override fun observeRealm(doOnSubscribe: RealmQueries.(Realm) -> Unit, doFinally: () -> Unit) = throw UnsupportedOperationException()
        override fun executeTransaction(transaction: Realm.Transaction) = throw UnsupportedOperationException()
        override fun getQueries(): RealmQueries = throw UnsupportedOperationException()
        override fun clearAll() {}
    }
    private val creator = PostMentionCreator(UseCaseDispatcher(RequestDelayer()), postApi, realm)
    /**
     * A plain text part followed by a person mention with id 42.
     */
    private val message = MentionableMessage(listOf(MentionString("thanks "), MentionPerson(Mention(Mention.Kind.PERSON, 42), "Sato")))

    @Test
    fun postsTheMessageWithItsMentionsAndStoresTheAnswer() {
        creator.getSingle(PostId("p1"), message).test().await().assertValue(Unit)
        // The mention is inlined in the message as <@p[42]> and also sent as a mentions entry with
        // kind 1 and id 42. The mention's display name does not appear in the request.
        assertEquals(listOf("POST /posts/p1/comments.json message=thanks <@p[42]>&mentions[0][kind]=1&mentions[0][id]=42"), requests)
        // One write, which stores the comment from the answer.
        assertEquals(1, writes)
    }

    @Test
    fun aRefusedCommentIsNotStored() {
        code = 500
        // A Single can finish without a value only by failing, so the 500 reply must turn into an
        // error.
        creator.getSingle(PostId("p1"), message).test().await().assertNoValues()
        // No write happens when the server refuses the comment.
        assertEquals(0, writes)
    }
}
