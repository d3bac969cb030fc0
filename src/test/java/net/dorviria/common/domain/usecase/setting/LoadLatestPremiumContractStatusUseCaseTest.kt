/*
 * Runs LoadLatestPremiumContractStatusUseCase over real Retrofit and OkHttp clients whose
 * interceptor answers every call with fixed JSON, an empty in-memory SQLite database and a
 * purchase listener that only records what setPurchase receives. Each test builds a fresh use case
 * through useCase() and asks for one product id. It then checks either the parsed contract or the
 * error, and then the recorded setPurchase calls.
 */
package net.dorviria.common.domain.usecase.setting

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import api.client.ApiProvider
import api.client.ContractApi
import api.client.ErrorHandler
import api.client.SmartDeviceApi
import app.billing.PurchaseListener
import app.billing.PurchaseType
import app.billing.SubscriptionStatus
import app.company.vp.CompanyJsonListener
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.preferences.AppPreferences
import app.profile.birthdate.BirthDateSaveState
import app.webview.RequestDelayer
import com.android.billingclient.api.Purchase
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import counter.OneCounter
import display.DefaultDisplayState
import home.card.DisplayStatusHolder
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.sqlite.PersonDao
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import premium.PremiumStatus
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import usecase.JobChangeIntentionProvider

/**
 * The premium screen's contract check: the latest contract of the product is read with its status; no
 * contract for the product fails with BuyPremiumError naming it (the screen then goes to buy it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LoadLatestPremiumContractStatusUseCaseTest {
    /**
     * Two contracts, none of them for premium_week; the first test expects status 3 to read as
     * EXPIRED and purchase_type 3 as GOOGLE.
     */
    private val latest = """{"contracts":[
        {"product_id":"premium_month","purchase_type":3,"status":3,"name":"Monthly","from_time":"2024-01-01T00:00:00+0900","to_time":"2024-02-01T00:00:00+0900"},
        {"product_id":"premium_year","purchase_type":3,"status":1,"name":"Yearly","from_time":"2024-01-01T00:00:00+0900","to_time":"2025-01-01T00:00:00+0900"}]}"""
    /**
     * Each argument given to setPurchase, in call order; JUnit makes a new instance of this class
     * for each test, so the list starts empty every time.
     */
    private val forgotten = mutableListOf<Purchase?>()

    private fun <T> api(service: Class<T>, json: String): ApiProvider<T> {
        // The interceptor never calls chain.proceed, so no request leaves the process and every
        // path gets the same 200 response with this body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The callback executor runs callbacks on the thread that delivers them; the base URL only
        // has to be valid, since the interceptor answers first.
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        return ApiProvider(builder, service, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
    }

    private fun useCase(): LoadLatestPremiumContractStatusUseCase {
        // A null path gives an in-memory database, so no rows carry over between tests.
        val sqlite = SQLiteDatabase.create(null)
        val personDao = PersonDao(object : DatabaseProvider {
            private val db = AndroidDatabase(sqlite)
            override val database: SqlDatabase get() = db
            override fun openDatabase(): SqlDatabase = db
        })
        val context = RuntimeEnvironment.getApplication()
        // Any call on this RealmProvider throws with the method's name, so a path through Realm
        // fails the test instead of running.
        val unusedRealm = java.lang.reflect.Proxy.newProxyInstance(
            RealmProvider::class.java.classLoader, arrayOf(RealmProvider::class.java)
        ) { _, method, _ -> error("Realm is not used: ${method.name}") } as RealmProvider
        // Its SmartDeviceApi answers every request with an empty JSON object.
        val userStatus = JobChangeIntentionProvider(
            ScreenStateDispatcher(RequestDelayer()), api(SmartDeviceApi::class.java, "{}"),
            AppPreferences(context.getSharedPreferences("premium_test", 0), Gson()), personDao, unusedRealm,
            DisplayStatusHolder(), object : CompanyJsonListener { override fun onJsonReceived(json: JsonNode) {} },
            DefaultDisplayState(), OneCounter(), BirthDateSaveState()
        )
        val contracts = object : PurchaseListener {
            override fun onPurchase(purchase: Purchase) {}
            override fun onError(fail: PremiumStatus) {}
            override fun acknowledge(purchase: Purchase) {}
            // Records the purchase, null included, and completes at once with Unit.
            override fun setPurchase(purchase: Purchase?): Single<Unit> {
                forgotten += purchase
                return Single.just(Unit)
            }
        }
        return LoadLatestPremiumContractStatusUseCase(
            UseCaseDispatcher(RequestDelayer()), api(ContractApi::class.java, latest), contracts, userStatus, context
        )
    }

    @Test
    fun theProductsLatestContractIsRead() {
        // await blocks until the Single ends, and single() fails unless exactly one value came.
        val result = useCase().getSingle("premium_month").test().await().values().single()

        assertEquals("premium_month", result.productId)
        assertEquals(SubscriptionStatus.EXPIRED, result.contractStatus.status)
        assertTrue(result.contractStatus.status.isExpired)
        assertEquals(PurchaseType.GOOGLE, result.contractStatus.purchaseType)
        assertEquals("Monthly", result.contractStatus.name)
        assertTrue(forgotten.isEmpty())
    }

    @Test
    fun noContractForTheProductAsksToBuyIt() {
        var error: Throwable? = null
        // The predicate keeps the throwable and accepts any error; the cast below then checks its
        // type and fails with ClassCastException if it is another.
        useCase().getSingle("premium_week").test().await().assertError { error = it; true }

        assertEquals("premium_week", (error as LoadLatestPremiumContractStatusUseCase.BuyPremiumError).productId)
        // When there is no contract, the use case is expected to call setPurchase once, with null.
        assertEquals(listOf<Purchase?>(null), forgotten)
    }
}
