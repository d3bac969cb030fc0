/*
 * Loads the sales career tab through WelriNorContentsLoader and a real WelriNorRepository against
 * a local interceptor, then checks which three requests went out and which three Realm write
 * transactions were made. Retrofit with Jackson and an OkHttp interceptor answer for the server,
 * and a RealmProvider stub records the class name of each writeTransaction argument and rejects
 * reads. The two recording lists are the only state the loader, repository and API share with the
 * test, and both assertions compare them after sorting.
 */
package app.welrinor.data

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.EventApi
import app.di.provider.WelriNorContentsLoader
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.requirement.ActionLogCategory
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import java.util.Collections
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

/**
 * The career tab's load (the use case its view model runs on open, refresh and tab switch): the
 * repository asks the event API for the tab's requirement lists, event reports and events and stores
 * each answer in its own Realm transaction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WelriNorRepositoryTest {

    /**
     * Synchronized because the interceptor and the Realm stub can be called from whichever threads
     * the loader uses; both lists are sorted before comparison, so the order in which the three
     * calls finish does not matter.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val transactions: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Only writeTransaction records anything: the read and query methods throw, so the load would
     * fail if it read Realm, and observeRealm never emits.
     */
    private val realm = object : RealmProvider {
        override fun getDefaultRealm(): Realm = throw UnsupportedOperationException()
        override fun hasError(): Boolean = false
        override fun <R> readQuery(query: RealmQueries.(Realm) -> R): R = throw UnsupportedOperationException()
        override fun deleteRealmFile() {}
        override fun observeRealm(doOnSubscribe: RealmQueries.(Realm) -> Unit, doFinally: () -> Unit): Observable<Realm> =
            Observable.never()
        override fun executeTransaction(transaction: Realm.Transaction) {}
        override fun getQueries(): RealmQueries = throw UnsupportedOperationException()
        override fun writeTransaction(transaction: RealmQueries.(Realm) -> Unit) {
            // The recorded name is the simple class name of the transaction object, so the
            // expected names hold only while the repository passes instances of those named
            // classes; an anonymous lambda would not record them.
            transactions += transaction.javaClass.simpleName
        }
        override fun clearAll() {}
    }

    @Test
    fun loadsTheTabThroughTheRepository() {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath
            requests += chain.request().method + " " + path
            // Every request is answered here with status 200, so nothing leaves the test: an empty
            // JSON array for the requirements path and an empty object for the other two.
            val body = if (path.endsWith("requirements.json")) "[]" else "{}"
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // Running callbacks inline means results are not posted to Android's main thread.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        val api = ApiProvider(builder, EventApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        val loader = WelriNorContentsLoader(UseCaseDispatcher(RequestDelayer()), WelriNorRepository(api, realm))

        // await blocks until the Single terminates, so both lists are complete when the assertions
        // run.
        loader.getSingle(ActionLogCategory.SALES).test().await().assertComplete()

        assertEquals(
            listOf(
                "GET /career_tabs/sales/event_reports.json",
                "GET /career_tabs/sales/events.json",
                "GET /career_tabs/sales/requirements.json",
            ),
            requests.sorted()
        )
        assertEquals(listOf("SaveEventReports", "SaveRequirements", "SaveWelriNorEvents"), transactions.sorted())
    }
}
