/*
 * Runs JobChangeIntentionProvider against three things: a launch-info JSON that an OkHttp
 * interceptor returns for every request, an in-memory SQLite database seeded with the own person,
 * and real SharedPreferences. It then checks the emitted status, the stored preferences and the
 * person row. The Realm provider is a proxy that throws on any call, so the test fails if this
 * path touches Realm. The other collaborators are plain instances or listeners that ignore what
 * they receive.
 */
package usecase

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.SmartDeviceApi
import app.company.vp.CompanyJsonListener
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.dispatch5.ScreenStateDispatcher
import app.model5.RealmProvider
import app.preferences.AppPreferences
import app.profile.birthdate.BirthDateSaveState
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import counter.OneCounter
import display.DefaultDisplayState
import home.card.DisplayStatusHolder
import net.dorviria.datasource.sqlite.PersonDao
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The loaded user status is read from the launch info and kept in the preferences and on the own person. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class JobChangeIntentionProviderTest {
    /**
     * person_id 22 matches the PERSONS row seeded below, which findMyPerson reads back in the last
     * assertion; eight_user.id 11 is the value expected as the stored eightId.
     */
    private val launchInfo = """{"versions":{"android_version":"9.1.0"},
        "eight_user":{"id":11,"person_id":22,"user_name":"taro","country":"JP","language":"ja","premium":2,
          "display_card_conditions":[1,3],"temporary_use":false},
        "company_network":{"is_company_premium_member":true}}"""

    /**
     * SQLiteDatabase.create(null) gives an in-memory database, so each test instance starts from
     * exactly this seed.
     */
    private val sqlite = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE PERSONS (PERSON_ID INTEGER PRIMARY KEY, PERSON_KIND INTEGER, PREMIUM_STATUS INTEGER, EXCHANGE_TIMESTAMP TEXT)")
        execSQL("CREATE TABLE CARDS (PERSON_ID INTEGER, CARD_ID INTEGER, CARD_KIND INTEGER, DISPLAY_ORDER INTEGER, FRONT_FULL_NAME TEXT)")
        // The seeded premium status starts at 1; the last assertion reads the row again after the
        // use case has run.
        execSQL("INSERT INTO PERSONS VALUES (22, 0, 1, '')")
        execSQL("INSERT INTO CARDS VALUES (22, 220, 0, 1, 'Taro')")
    }
    /**
     * Both members hand out the same AndroidDatabase, so the DAO works on the very connection that
     * was seeded above.
     */
    private val personDao = PersonDao(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })
    private val preferences = AppPreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("user_status", Context.MODE_PRIVATE), Gson()
    )

    private fun useCase(): JobChangeIntentionProvider {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(launchInfo.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // RxJava3CallAdapterFactory.create() enqueues: callbacks run on OkHttp's thread, not the paused main looper
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        // Errors are dropped here. A failed load would therefore show up only as the Single ending
        // without a value, and values().single() would then throw.
        val provider = ApiProvider(builder, SmartDeviceApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
        // A dynamic proxy implements RealmProvider without any Realm behind it; any method call
        // throws an IllegalStateException naming the method.
        val unusedRealm = java.lang.reflect.Proxy.newProxyInstance(
            RealmProvider::class.java.classLoader, arrayOf(RealmProvider::class.java)
        ) { _, method, _ -> error("Realm is not used: ${method.name}") } as RealmProvider
        val companies = object : CompanyJsonListener {
            override fun onJsonReceived(json: JsonNode) {}
        }
        return JobChangeIntentionProvider(
            ScreenStateDispatcher(RequestDelayer()), provider, preferences, personDao, unusedRealm,
            DisplayStatusHolder(), companies, DefaultDisplayState(), OneCounter(), BirthDateSaveState()
        )
    }

    @Test
    fun launchInfoBecomesTheStoredUserStatus() {
        // await blocks until the Single ends, and single() requires exactly one emitted value.
        val status = useCase().getSingle().test().await().values().single()

        assertEquals(22L, status.personId)
        assertEquals(listOf(1, 3), status.displayCardConditions)
        assertTrue(status.isEightTeamMember)
        assertEquals(11L, preferences.getUserStatus()!!.eightId)
        assertEquals(22L, preferences.personId)
        assertFalse(preferences.isTemporaryUser)
        assertTrue(personDao.findMyPerson(false).premiumStatus.isPremium)
    }
}
