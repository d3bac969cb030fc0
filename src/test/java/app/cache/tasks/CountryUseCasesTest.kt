/*
 * Runs two country use cases against faked parts. An OkHttp interceptor answers every call with a
 * fixed JSON body, a RealmProvider proxy only counts writeTransaction calls, and real
 * AppPreferences sit over Robolectric SharedPreferences. Loading must write once and store the
 * code of the country whose time_zones list holds the default zone; saving must store the given
 * code.
 */
package app.cache.tasks

import android.app.Application
import android.content.Context
import api.client.AccountApi
import api.client.ApiProvider
import api.client.CountryApi
import api.client.ErrorHandler
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.lang.reflect.Proxy
import java.util.TimeZone

/** Loading countries stores them and picks the device zone's country; saving a country stores its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryUseCasesTest {
    /**
     * Saved so restoreZone can put back the JVM default zone, which the first test changes.
     */
    private val zone = TimeZone.getDefault()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(context.getSharedPreferences("countries", Context.MODE_PRIVATE), Gson())
    private val dispatcher = UseCaseDispatcher(RequestDelayer())
    private var saves = 0
    /**
     * Counts writeTransaction and throws on any other RealmProvider method. The transaction body
     * passed in is never run, only counted.
     */
    private val realm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RealmProvider::class.java)) { _, m, _ ->
        if (m.name == "writeTransaction") saves++ else throw UnsupportedOperationException(m.name); null
    } as RealmProvider

    @After fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Generic over the API interface: the body is converted by Jackson, and callbacks run in place
     * on the calling thread.
     */
    private fun <T> api(type: Class<T>, body: String): ApiProvider<T> {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        return ApiProvider(builder, type, object : ErrorHandler { override fun onError(throwable: Throwable) {} })
    }

    @Test
    fun loadingCountriesPicksTheCountryOfTheDeviceZone() {
        // America/New_York appears only in the US entry, second in its list, so US has to be
        // picked over JP.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val json = """{"eight_countries":[{"code":"JP","name":"Japan","time_zones":["Asia/Tokyo"]},
            {"code":"US","name":"United States","time_zones":["America/Chicago","America/New_York"]}]}"""
        // CardListProvider is the loading use case; await lets it finish before the checks.
        CardListProvider(dispatcher, api(CountryApi::class.java, json), context, realm, prefs, Gson()).getSingle().test().await().assertComplete()
        // One write for the whole country list, not one per country.
        assertEquals(1, saves)
        assertEquals("US", prefs.getString(SharedKey.SHARED_KEY_COUNTRY_CODE, ""))
    }

    @Test
    fun savingACountryUncachedStoresItsCode() {
        // A SingleUseCase proxy that throws on every call, so the save with false must complete
        // without asking for the user status.
        val userStatus = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SingleUseCase::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as SingleUseCase<app.userstatus.UserStatus>
        // The account API answers {}, which is enough for the save to complete.
        CountyCardProvider(dispatcher, api(AccountApi::class.java, "{}"), userStatus, prefs).getSingle("SG", false).test().await().assertComplete()
        assertEquals("SG", prefs.getString(SharedKey.SHARED_KEY_COUNTRY_CODE, ""))
    }
}
