package app.cards2

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import api.client.ApiProvider
import api.client.ErrorHandler
import app.card2.CardStoreHolder
import app.company3.CompanyFollowersLoader
import app.company3.CompanyPageStore
import app.contact.card.FriendCardImporter
import app.database.EightDatabaseHelper
import app.dispatch5.UseCaseDispatcher
import app.domain.usecase.DataSyncUseCase
import app.mapping2.ExchangeCodeUseCase
import app.mapping2.LoadEightCardsUseCase
import app.mapping2.PersonDataLoader
import app.mapping2.RemoteFetchUseCase
import app.model5.RealmProvider
import app.person2.PersonIdRawValueRepository
import app.persons2.PersonPhotoUseCase
import app.profile.card.JobType
import app.sqlite.MemoStore
import app.sqlite.PersonLabelStore
import app.sqlite.ZalmeVoDao
import app.webview.RequestDelayer
import app.preferences.AppPreferences
import com.google.gson.Gson
import displaycard.DisplayCardConditionRepository
import com.fasterxml.jackson.databind.ObjectMapper
import company.list.CompanyLocalStore
import core.option.None
import core.option.Option
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * A career's job status change (TaltaTiaOptionFragment): the status goes to the server, then the own
 * cards are reloaded into the card database (CardStoreHolder over DataSyncUseCase), then the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CardStatusUseCaseTest {
    private val helper = EightDatabaseHelper(RuntimeEnvironment.getApplication())
    private val requests = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val myCards = """{"my_cards":[{"my_card":{"id":5,"person_id":1,"front_full_name":"Taro Yamada",
        "front_full_name_reading":"","front_email":"taro@example.com","front_company_name":"Acme","front_company_name_reading":"",
        "front_department":"","front_title":"","front_postal_code":"","front_address":"","front_company_phone_number":"",
        "front_department_number":"","front_direct_line_number":"","front_company_fax_number":"","front_mobile_phone_number":"",
        "front_url1":"","entry_status":40,"display_order":1,"created_at":"2021-04-05T10:00:00+0900","updated_at":"2021-04-05T10:00:00+0900",
        "job_status":"past_job"}}]}"""

    private fun <T> api(service: Class<T>): ApiProvider<T> {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath
            requests += chain.request().method + " " + path
            val json = when (path) {
                "/my_cards.json" -> myCards
                "/people/1/photo.json" -> """{"person":{"photo":{"url":"https://img.example.com/me.jpg"}}}"""
                else -> "{}"
            }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        return ApiProvider(builder, service, object : ErrorHandler {
            override fun onError(throwable: Throwable) {}
        })
    }

    private val noRealm = java.lang.reflect.Proxy.newProxyInstance(
        RealmProvider::class.java.classLoader, arrayOf(RealmProvider::class.java)
    ) { _, method, _ -> if (method.name == "writeTransaction") null else error("Realm is not used: ${method.name}") } as RealmProvider

    private fun insertCard(cardId: Long, fullName: String) {
        val values = ContentValues()
        values.put("PERSON_ID", 1)
        values.put("CARD_ID", cardId)
        values.put("CARD_KIND", 0)
        values.put("FRONT_FULL_NAME", fullName)
        values.put("DISPLAY_ORDER", 1)
        values.put("JOB_STATUS", "current_job")
        values.put("CREATED_AT", "")
        values.put("UPDATED_AT", "")
        values.put("ENTRY_STATUS", 40)
        values.put("COMPANY_ID", "")
        helper.openDatabase().insert("CARDS", values)
    }

    @Test
    fun theNewStatusIsReloadedIntoTheOwnCards() {
        val db = helper.openDatabase()
        db.insert("PERSONS", ContentValues().apply { put("PERSON_ID", 1); put("PERSON_KIND", 0); put("FIRST_CARD_ENTRY_STATUS", 0) })
        insertCard(4, "Old Card")
        insertCard(5, "Taro Yamada")
        val personDao = PersonDao(helper)
        val cards = CardSqliteDataSource(helper)
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        val peopleApi = api(api.client.PeopleApi::class.java)
        val photos = PersonPhotoUseCase(dispatcher, peopleApi)
        val dataSync = DataSyncUseCase(
            dispatcher, api(api.client.MyCardApi::class.java), personDao, cards,
            CompanyFollowersLoader(dispatcher, api(api.client.CompanyApi::class.java), CompanyPageStore(CompanyLocalStore(RuntimeEnvironment.getApplication(), noRealm))),
            PersonDataLoader(
                peopleApi, helper, personDao, cards,
                ExchangeCodeUseCase(dispatcher, peopleApi, FriendCardImporter(cards, personDao, MemoStore(helper), ZalmeVoDao(helper), PersonLabelStore(helper))),
                photos, LoadEightCardsUseCase(dispatcher, peopleApi, photos, helper, personDao, cards)
            ),
            object : PersonIdRawValueRepository {
                override val value: Long get() = 1
                override fun findValue(): Option<Long> = None
            }
        )
        val preferences = AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("card_status_test", 0), Gson())
        val profile = RemoteFetchUseCase(noRealm, DisplayCardConditionRepository(preferences), api(api.client.ProfileApi::class.java))
        val useCase = CardStatusUseCase(dispatcher, api(api.client.MyCardApi::class.java), CardStoreHolder(dataSync), profile)

        val result = useCase.getSingle(CardId(5), JobType.PAST_JOB).test()
        var waited = 0
        while (!result.await(10, java.util.concurrent.TimeUnit.MILLISECONDS) && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        result.assertNoErrors().assertValueCount(1)

        assertEquals("POST /my_cards/5/change_job_status.json", requests.first())
        assertEquals(setOf("GET /my_cards.json", "GET /people/1/photo.json"), requests.subList(1, 3).toSet())
        assertEquals("GET /my_profile.json", requests.last())
        val stored = cards.getCard(5, net.dorviria.datasource.sqlite.Card.CardKind.Profile)!!
        assertEquals(JobType.PAST_JOB, stored.jobStatus)
        assertEquals(null, cards.getCard(4, net.dorviria.datasource.sqlite.Card.CardKind.Profile))
        assertEquals("https://img.example.com/me.jpg", personDao.findMyPerson(false).photoUrl)
        helper.close()
    }
}
